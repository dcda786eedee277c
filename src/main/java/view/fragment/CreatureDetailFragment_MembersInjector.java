/*
 * Gives a CreatureDetailFragment its creature DAO during Dagger member injection. The provider
 * passed to create is held, and injectMembers fetches one value from it per call before
 * injectCreaturesDao stores that value in the fragment's field.
 */
package view.fragment;

import dagger.MembersInjector;

import data.database.dao.CreatureDao;

import javax.inject.Provider;

public final class CreatureDetailFragment_MembersInjector implements MembersInjector<CreatureDetailFragment> {
  private final Provider<CreatureDao> creaturesDaoProvider;

  public CreatureDetailFragment_MembersInjector(Provider<CreatureDao> creaturesDaoProvider) {
    this.creaturesDaoProvider = creaturesDaoProvider;
  }

  public static MembersInjector<CreatureDetailFragment> create(
      Provider<CreatureDao> creaturesDaoProvider) {
    return new CreatureDetailFragment_MembersInjector(creaturesDaoProvider);
  }

  @Override
  public void injectMembers(CreatureDetailFragment instance) {
    injectCreaturesDao(instance, creaturesDaoProvider.get());
  }

  /**
   * Static, so a caller that already holds a DAO can set the field without going through the
   * provider.
   */
  public static void injectCreaturesDao(CreatureDetailFragment instance,
      CreatureDao creaturesDao) {
    instance.creaturesDao = creaturesDao;
  }
}
