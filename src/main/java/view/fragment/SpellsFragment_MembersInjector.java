/*
 * Injects the spell DAO into a SpellsFragment. The provider given to create is read on each
 * injectMembers call, and injectSpellsDao stores the value in the fragment's field.
 */
package view.fragment;

import dagger.MembersInjector;

import data.database.dao.SpellDao;

import javax.inject.Provider;

public final class SpellsFragment_MembersInjector implements MembersInjector<SpellsFragment> {
  private final Provider<SpellDao> spellsDaoProvider;

  public SpellsFragment_MembersInjector(Provider<SpellDao> spellsDaoProvider) {
    this.spellsDaoProvider = spellsDaoProvider;
  }

  public static MembersInjector<SpellsFragment> create(Provider<SpellDao> spellsDaoProvider) {
    return new SpellsFragment_MembersInjector(spellsDaoProvider);
  }

  @Override
  public void injectMembers(SpellsFragment instance) {
    injectSpellsDao(instance, spellsDaoProvider.get());
  }

  public static void injectSpellsDao(SpellsFragment instance, SpellDao spellsDao) {
    // This is a plain assignment, so any earlier value is replaced.
    instance.spellsDao = spellsDao;
  }
}
