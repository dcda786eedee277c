/*
 * Sets the four DAO fields of a SearchManager (items, creatures, NPCs, spells) as a Dagger
 * MembersInjector. The instance injectMembers path pulls one object from each stored provider and
 * hands it to a static setter. The static setters can also be called on their own:
 * DaggerApplicationComponent does this with its own cached providers and never builds this object.
 * The setters write the fields directly, so SearchManager must keep them visible inside package
 * data.
 */
package data;

import dagger.MembersInjector;

import data.database.dao.CreatureDao;
import data.database.dao.ItemDao;
import data.database.dao.NPCDao;
import data.database.dao.SpellDao;

import javax.inject.Provider;

/**
 * The providers are kept and asked again on every injectMembers call, not resolved once at
 * construction.
 */
public final class SearchManager_MembersInjector implements MembersInjector<SearchManager> {
  private final Provider<ItemDao> itemsDaoProvider;

  private final Provider<CreatureDao> creaturesDaoProvider;

  private final Provider<NPCDao> npcsDaoProvider;

  private final Provider<SpellDao> spellsDaoProvider;

  public SearchManager_MembersInjector(
      Provider<ItemDao> itemsDaoProvider,
      Provider<CreatureDao> creaturesDaoProvider,
      Provider<NPCDao> npcsDaoProvider,
      Provider<SpellDao> spellsDaoProvider) {
    this.itemsDaoProvider = itemsDaoProvider;
    this.creaturesDaoProvider = creaturesDaoProvider;
    this.npcsDaoProvider = npcsDaoProvider;
    this.spellsDaoProvider = spellsDaoProvider;
  }

  public static MembersInjector<SearchManager> create(
      Provider<ItemDao> itemsDaoProvider,
      Provider<CreatureDao> creaturesDaoProvider,
      Provider<NPCDao> npcsDaoProvider,
      Provider<SpellDao> spellsDaoProvider) {
    return new SearchManager_MembersInjector(
        itemsDaoProvider, creaturesDaoProvider, npcsDaoProvider, spellsDaoProvider);
  }

  @Override
  public void injectMembers(SearchManager instance) {
    // Whether two SearchManagers share a DAO depends on the providers given to create, since this
    // class caches nothing itself.
    injectItemsDao(instance, itemsDaoProvider.get());
    injectCreaturesDao(instance, creaturesDaoProvider.get());
    injectNpcsDao(instance, npcsDaoProvider.get());
    injectSpellsDao(instance, spellsDaoProvider.get());
  }

  /**
   * A static setter lets a component inject with a DAO it already holds, without allocating an
   * injector; a null argument is stored as is.
   */
  public static void injectItemsDao(SearchManager instance, ItemDao itemsDao) {
    instance.itemsDao = itemsDao;
  }

  public static void injectCreaturesDao(SearchManager instance, CreatureDao creaturesDao) {
    instance.creaturesDao = creaturesDao;
  }

  public static void injectNpcsDao(SearchManager instance, NPCDao npcsDao) {
    instance.npcsDao = npcsDao;
  }

  public static void injectSpellsDao(SearchManager instance, SpellDao spellsDao) {
    instance.spellsDao = spellsDao;
  }
}
