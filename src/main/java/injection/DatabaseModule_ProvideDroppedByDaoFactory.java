/*
 * Creates a DroppedByDao as a Dagger Factory: each get() takes the database from its provider,
 * calls DatabaseModule.provideDroppedByDao with it and rejects a null result.
 */
package injection;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import data.database.dao.DroppedByDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDroppedByDaoFactory implements Factory<DroppedByDao> {
  private final DatabaseModule module;

  private final Provider<SQLiteDatabase> databaseProvider;

  public DatabaseModule_ProvideDroppedByDaoFactory(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DroppedByDao get() {
    // The database is requested here on each call; in the component that provider is memoized, so
    // every DroppedByDao shares one database.
    return provideDroppedByDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideDroppedByDaoFactory create(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    return new DatabaseModule_ProvideDroppedByDaoFactory(module, databaseProvider);
  }

  public static DroppedByDao provideDroppedByDao(DatabaseModule instance,
      SQLiteDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideDroppedByDao(database));
  }
}
