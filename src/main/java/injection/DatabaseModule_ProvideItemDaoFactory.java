/*
 * Builds an ItemDao from four inputs: an SQLiteDatabase plus the ItemAttributeDao, DroppedByDao
 * and NPCOfferDao it depends on. Each input comes from its own Provider and is passed to
 * DatabaseModule.provideItemDao. Because the three DAO inputs are themselves providers, one get()
 * here also runs whatever work those providers do. This class caches nothing, so each get() yields
 * whatever the module method returns on that call.
 */
package injection;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import data.database.dao.DroppedByDao;
import data.database.dao.ItemAttributeDao;
import data.database.dao.ItemDao;
import data.database.dao.NPCOfferDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideItemDaoFactory implements Factory<ItemDao> {
  private final DatabaseModule module;

  private final Provider<SQLiteDatabase> databaseProvider;

  /**
   * ItemAttributeDao providers are built by DatabaseModule_ProvideItemAttributeDaoFactory;
   * NPCOfferDao providers by DatabaseModule_ProvideNPCOfferDaoFactory.
   */
  private final Provider<ItemAttributeDao> itemAttributeDaoProvider;

  private final Provider<DroppedByDao> droppedByDaoProvider;

  private final Provider<NPCOfferDao> npcOfferDaoProvider;

  public DatabaseModule_ProvideItemDaoFactory(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<ItemAttributeDao> itemAttributeDaoProvider,
      Provider<DroppedByDao> droppedByDaoProvider, Provider<NPCOfferDao> npcOfferDaoProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.itemAttributeDaoProvider = itemAttributeDaoProvider;
    this.droppedByDaoProvider = droppedByDaoProvider;
    this.npcOfferDaoProvider = npcOfferDaoProvider;
  }

  @Override
  public ItemDao get() {
    // Providers are resolved left to right in argument order: database, item attribute DAO,
    // dropped-by DAO, NPC offer DAO. If any of them throws, the module method is never called.
    return provideItemDao(module, databaseProvider.get(), itemAttributeDaoProvider.get(), droppedByDaoProvider.get(), npcOfferDaoProvider.get());
  }

  public static DatabaseModule_ProvideItemDaoFactory create(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<ItemAttributeDao> itemAttributeDaoProvider,
      Provider<DroppedByDao> droppedByDaoProvider, Provider<NPCOfferDao> npcOfferDaoProvider) {
    // Static counterpart of the constructor; providers must be passed in the same order.
    return new DatabaseModule_ProvideItemDaoFactory(module, databaseProvider, itemAttributeDaoProvider, droppedByDaoProvider, npcOfferDaoProvider);
  }

  public static ItemDao provideItemDao(DatabaseModule module, SQLiteDatabase database,
      ItemAttributeDao itemAttributeDao, DroppedByDao droppedByDao, NPCOfferDao npcOfferDao) {
    // Throws NullPointerException if provideItemDao returns null.
    return Preconditions.checkNotNullFromProvides(module.provideItemDao(database, itemAttributeDao, droppedByDao, npcOfferDao));
  }
}
