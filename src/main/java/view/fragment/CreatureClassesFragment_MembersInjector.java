/*
 * Supplies a CreatureClassesFragment with its creature DAO during Dagger member injection. create
 * keeps the provider, and each injectMembers call reads it once and passes the value to
 * injectCreaturesDao, which writes the fragment's field directly.
 */
package view.fragment;

import dagger.MembersInjector;

import data.database.dao.CreatureDao;

import javax.inject.Provider;

public final class CreatureClassesFragment_MembersInjector implements MembersInjector<CreatureClassesFragment> {
  private final Provider<CreatureDao> creaturesDaoProvider;

  public CreatureClassesFragment_MembersInjector(Provider<CreatureDao> creaturesDaoProvider) {
    this.creaturesDaoProvider = creaturesDaoProvider;
  }

  public static MembersInjector<CreatureClassesFragment> create(
      Provider<CreatureDao> creaturesDaoProvider) {
    return new CreatureClassesFragment_MembersInjector(creaturesDaoProvider);
  }

  @Override
  public void injectMembers(CreatureClassesFragment instance) {
    injectCreaturesDao(instance, creaturesDaoProvider.get());
  }

  public static void injectCreaturesDao(CreatureClassesFragment instance,
      CreatureDao creaturesDao) {
    // Overwrites any value already in the field, and makes no null check.
    instance.creaturesDao = creaturesDao;
  }
}
