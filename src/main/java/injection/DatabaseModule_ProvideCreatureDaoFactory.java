/*
 * Creates a CreatureDao as a Dagger Factory from DatabaseModule.provideCreatureDao, combining a
 * database and a CreatureDropDao from two providers. Each get() resolves both providers and calls
 * the module method, and a null result is rejected.
 */
package injection;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import data.database.dao.CreatureDao;
import data.database.dao.CreatureDropDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCreatureDaoFactory implements Factory<CreatureDao> {
  private final DatabaseModule module;

  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<CreatureDropDao> creatureDropDaoProvider;

  public DatabaseModule_ProvideCreatureDaoFactory(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<CreatureDropDao> creatureDropDaoProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.creatureDropDaoProvider = creatureDropDaoProvider;
  }

  @Override
  public CreatureDao get() {
    // Both dependencies are requested on every call and nothing is cached here; in
    // DaggerApplicationComponent the DoubleCheck wrapper keeps this to a single CreatureDao.
    return provideCreatureDao(module, databaseProvider.get(), creatureDropDaoProvider.get());
  }

  public static DatabaseModule_ProvideCreatureDaoFactory create(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<CreatureDropDao> creatureDropDaoProvider) {
    return new DatabaseModule_ProvideCreatureDaoFactory(module, databaseProvider, creatureDropDaoProvider);
  }

  public static CreatureDao provideCreatureDao(DatabaseModule instance, SQLiteDatabase database,
      CreatureDropDao creatureDropDao) {
    // A null return from the module method fails with NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideCreatureDao(database, creatureDropDao));
  }
}
