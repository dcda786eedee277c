/*
 * Supplies an ItemAttributeDao by pulling an SQLiteDatabase from its Provider and passing it to
 * DatabaseModule.provideItemAttributeDao. The factory stores no DAO of its own, so every get()
 * call runs the module method again.
 */
package injection;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import data.database.dao.ItemAttributeDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideItemAttributeDaoFactory implements Factory<ItemAttributeDao> {
  private final DatabaseModule module;

  private final Provider<SQLiteDatabase> databaseProvider;

  public DatabaseModule_ProvideItemAttributeDaoFactory(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ItemAttributeDao get() {
    // The database is fetched only when a DAO is requested, not when the factory is built.
    return provideItemAttributeDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideItemAttributeDaoFactory create(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    return new DatabaseModule_ProvideItemAttributeDaoFactory(module, databaseProvider);
  }

  public static ItemAttributeDao provideItemAttributeDao(DatabaseModule module,
      SQLiteDatabase database) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // DAO never reaches callers.
    return Preconditions.checkNotNullFromProvides(module.provideItemAttributeDao(database));
  }
}
