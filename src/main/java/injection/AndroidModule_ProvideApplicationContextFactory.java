/*
 * Wraps AndroidModule.provideApplicationContext as a Dagger Factory: each get() calls the module
 * method again and passes the result through a null check.
 */
package injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import util.TibiaApplication;

public final class AndroidModule_ProvideApplicationContextFactory implements Factory<TibiaApplication> {
  private final AndroidModule module;

  public AndroidModule_ProvideApplicationContextFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public TibiaApplication get() {
    return provideApplicationContext(module);
  }

  public static AndroidModule_ProvideApplicationContextFactory create(AndroidModule module) {
    return new AndroidModule_ProvideApplicationContextFactory(module);
  }

  public static TibiaApplication provideApplicationContext(AndroidModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a missing application object fails here, not later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }
}
