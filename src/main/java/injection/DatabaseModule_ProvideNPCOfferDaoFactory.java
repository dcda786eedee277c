/*
 * Supplies an NPCOfferDao by passing the SQLiteDatabase from its Provider to
 * DatabaseModule.provideNPCOfferDao. This class caches nothing, so each get() call asks the module
 * afresh.
 */
package injection;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import data.database.dao.NPCOfferDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideNPCOfferDaoFactory implements Factory<NPCOfferDao> {
  private final DatabaseModule module;

  private final Provider<SQLiteDatabase> databaseProvider;

  public DatabaseModule_ProvideNPCOfferDaoFactory(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NPCOfferDao get() {
    // The database is requested lazily, at the moment a DAO is needed.
    return provideNPCOfferDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideNPCOfferDaoFactory create(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    return new DatabaseModule_ProvideNPCOfferDaoFactory(module, databaseProvider);
  }

  public static NPCOfferDao provideNPCOfferDao(DatabaseModule module, SQLiteDatabase database) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(module.provideNPCOfferDao(database));
  }
}
