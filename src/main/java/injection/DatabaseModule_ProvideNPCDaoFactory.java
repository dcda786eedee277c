/*
 * Builds an NPCDao from an SQLiteDatabase, an NPCCatalogDao and an NPCSpellDao, each drawn from
 * its own Provider and passed to DatabaseModule.provideNPCDao. The two DAO inputs have their own
 * factories in this package, so one get() here also runs the get() of those providers. Nothing is
 * cached, and every request reaches the module again.
 */
package injection;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import data.database.dao.NPCCatalogDao;
import data.database.dao.NPCDao;
import data.database.dao.NPCSpellDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideNPCDaoFactory implements Factory<NPCDao> {
  private final DatabaseModule module;

  private final Provider<SQLiteDatabase> databaseProvider;

  /**
   * Supplies the catalog DAO argument; resolved only inside get().
   */
  private final Provider<NPCCatalogDao> npcCatalogDaoProvider;

  private final Provider<NPCSpellDao> npcSpellDaoProvider;

  public DatabaseModule_ProvideNPCDaoFactory(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider, Provider<NPCCatalogDao> npcCatalogDaoProvider,
      Provider<NPCSpellDao> npcSpellDaoProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.npcCatalogDaoProvider = npcCatalogDaoProvider;
    this.npcSpellDaoProvider = npcSpellDaoProvider;
  }

  @Override
  public NPCDao get() {
    // Resolution order is database, then catalog DAO, then spell DAO; an exception from any
    // provider stops the chain before the module is called.
    return provideNPCDao(module, databaseProvider.get(), npcCatalogDaoProvider.get(), npcSpellDaoProvider.get());
  }

  public static DatabaseModule_ProvideNPCDaoFactory create(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider, Provider<NPCCatalogDao> npcCatalogDaoProvider,
      Provider<NPCSpellDao> npcSpellDaoProvider) {
    return new DatabaseModule_ProvideNPCDaoFactory(module, databaseProvider, npcCatalogDaoProvider, npcSpellDaoProvider);
  }

  public static NPCDao provideNPCDao(DatabaseModule module, SQLiteDatabase database,
      NPCCatalogDao npcCatalogDao, NPCSpellDao npcSpellDao) {
    // checkNotNullFromProvides rejects a null result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideNPCDao(database, npcCatalogDao, npcSpellDao));
  }
}
