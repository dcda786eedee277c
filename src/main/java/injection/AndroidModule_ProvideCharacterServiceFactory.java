/*
 * Wraps AndroidModule.provideCharacterService as a Dagger Factory: each get() calls the module
 * method again and rejects a null result.
 */
package injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import service.CharacterService;

public final class AndroidModule_ProvideCharacterServiceFactory implements Factory<CharacterService> {
  private final AndroidModule module;

  public AndroidModule_ProvideCharacterServiceFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public CharacterService get() {
    return provideCharacterService(module);
  }

  public static AndroidModule_ProvideCharacterServiceFactory create(AndroidModule module) {
    return new AndroidModule_ProvideCharacterServiceFactory(module);
  }

  public static CharacterService provideCharacterService(AndroidModule instance) {
    // DaggerApplicationComponent wraps this factory in DoubleCheck, so there the module method
    // runs only on the first request.
    return Preconditions.checkNotNullFromProvides(instance.provideCharacterService());
  }
}
