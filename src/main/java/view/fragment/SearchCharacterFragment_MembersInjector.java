/*
 * Gives a SearchCharacterFragment its CharacterService, the one injector here that supplies a
 * service rather than a DAO. create keeps the service provider, injectMembers fetches one value
 * per call, and injectCharacterService assigns it to the fragment's field.
 */
package view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import service.CharacterService;

public final class SearchCharacterFragment_MembersInjector implements MembersInjector<SearchCharacterFragment> {
  private final Provider<CharacterService> characterServiceProvider;

  public SearchCharacterFragment_MembersInjector(
      Provider<CharacterService> characterServiceProvider) {
    this.characterServiceProvider = characterServiceProvider;
  }

  public static MembersInjector<SearchCharacterFragment> create(
      Provider<CharacterService> characterServiceProvider) {
    return new SearchCharacterFragment_MembersInjector(characterServiceProvider);
  }

  @Override
  public void injectMembers(SearchCharacterFragment instance) {
    injectCharacterService(instance, characterServiceProvider.get());
  }

  public static void injectCharacterService(SearchCharacterFragment instance,
      CharacterService characterService) {
    // The fragment must already be constructed; a null instance throws NullPointerException at
    // this write.
    instance.characterService = characterService;
  }
}
