/*
 * Supplies a WorldMapDao by passing the SQLiteDatabase from its Provider to
 * DatabaseModule.provideWorldMapDao. The factory caches nothing, so every get() reaches the module
 * anew.
 */
package injection;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import data.database.dao.WorldMapDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideWorldMapDaoFactory implements Factory<WorldMapDao> {
  private final DatabaseModule module;

  private final Provider<SQLiteDatabase> databaseProvider;

  public DatabaseModule_ProvideWorldMapDaoFactory(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WorldMapDao get() {
    // The database is obtained lazily on each call.
    return provideWorldMapDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideWorldMapDaoFactory create(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    return new DatabaseModule_ProvideWorldMapDaoFactory(module, databaseProvider);
  }

  public static WorldMapDao provideWorldMapDao(DatabaseModule module, SQLiteDatabase database) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideWorldMapDao(database));
  }
}
