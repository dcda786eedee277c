/*
 * Creates a CreatureDropDao as a Dagger Factory: each get() fetches the database from its
 * provider, passes it to DatabaseModule.provideCreatureDropDao and rejects a null result.
 */
package injection;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import data.database.dao.CreatureDropDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCreatureDropDaoFactory implements Factory<CreatureDropDao> {
  private final DatabaseModule module;

  private final Provider<SQLiteDatabase> databaseProvider;

  public DatabaseModule_ProvideCreatureDropDaoFactory(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CreatureDropDao get() {
    // Without a caching wrapper, each call builds a new DAO; the component's DoubleCheck reduces
    // this to one instance.
    return provideCreatureDropDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideCreatureDropDaoFactory create(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCreatureDropDaoFactory(module, databaseProvider);
  }

  public static CreatureDropDao provideCreatureDropDao(DatabaseModule instance,
      SQLiteDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreatureDropDao(database));
  }
}
