/*
 * Supplies an NPCCatalogDao by handing the SQLiteDatabase from its Provider to
 * DatabaseModule.provideNPCCatalogDao, once per get() call with nothing cached here.
 */
package injection;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import data.database.dao.NPCCatalogDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideNPCCatalogDaoFactory implements Factory<NPCCatalogDao> {
  private final DatabaseModule module;

  private final Provider<SQLiteDatabase> databaseProvider;

  public DatabaseModule_ProvideNPCCatalogDaoFactory(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NPCCatalogDao get() {
    // The database is looked up on each call, so the factory can be built before the database is
    // available.
    return provideNPCCatalogDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideNPCCatalogDaoFactory create(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    return new DatabaseModule_ProvideNPCCatalogDaoFactory(module, databaseProvider);
  }

  public static NPCCatalogDao provideNPCCatalogDao(DatabaseModule module, SQLiteDatabase database) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideNPCCatalogDao(database));
  }
}
