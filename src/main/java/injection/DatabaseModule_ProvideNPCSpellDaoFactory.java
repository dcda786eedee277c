/*
 * Supplies an NPCSpellDao by passing the SQLiteDatabase from its Provider to
 * DatabaseModule.provideNPCSpellDao. Nothing is cached, so every get() reaches the module again.
 */
package injection;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import data.database.dao.NPCSpellDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideNPCSpellDaoFactory implements Factory<NPCSpellDao> {
  private final DatabaseModule module;

  private final Provider<SQLiteDatabase> databaseProvider;

  public DatabaseModule_ProvideNPCSpellDaoFactory(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NPCSpellDao get() {
    // The database provider is consulted here on every call, not at construction.
    return provideNPCSpellDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideNPCSpellDaoFactory create(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    return new DatabaseModule_ProvideNPCSpellDaoFactory(module, databaseProvider);
  }

  public static NPCSpellDao provideNPCSpellDao(DatabaseModule module, SQLiteDatabase database) {
    // A null result from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideNPCSpellDao(database));
  }
}
