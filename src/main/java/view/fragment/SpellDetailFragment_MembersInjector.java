/*
 * Sets the spell DAO on a SpellDetailFragment during Dagger member injection. injectMembers reads
 * the provider handed to create once per call and passes the result to injectSpellsDao, which
 * assigns the field.
 */
package view.fragment;

import dagger.MembersInjector;

import data.database.dao.SpellDao;

import javax.inject.Provider;

public final class SpellDetailFragment_MembersInjector implements MembersInjector<SpellDetailFragment> {
  private final Provider<SpellDao> spellsDaoProvider;

  public SpellDetailFragment_MembersInjector(Provider<SpellDao> spellsDaoProvider) {
    this.spellsDaoProvider = spellsDaoProvider;
  }

  public static MembersInjector<SpellDetailFragment> create(Provider<SpellDao> spellsDaoProvider) {
    return new SpellDetailFragment_MembersInjector(spellsDaoProvider);
  }

  @Override
  public void injectMembers(SpellDetailFragment instance) {
    injectSpellsDao(instance, spellsDaoProvider.get());
  }

  /**
   * Can be used without the injector when a DAO is already at hand.
   */
  public static void injectSpellsDao(SpellDetailFragment instance, SpellDao spellsDao) {
    instance.spellsDao = spellsDao;
  }
}
