/*
 * Supplies a SpellNPCTeacherDao by passing the SQLiteDatabase from its Provider to
 * DatabaseModule.provideSpellNPCTeacherDao. SpellDao construction can draw on this type. Nothing
 * is stored, so each get() calls the module again.
 */
package injection;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import data.database.dao.SpellNPCTeacherDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSpellNPCTeacherDaoFactory implements Factory<SpellNPCTeacherDao> {
  private final DatabaseModule module;

  private final Provider<SQLiteDatabase> databaseProvider;

  public DatabaseModule_ProvideSpellNPCTeacherDaoFactory(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SpellNPCTeacherDao get() {
    // The database is fetched per request rather than captured at construction.
    return provideSpellNPCTeacherDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideSpellNPCTeacherDaoFactory create(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider) {
    return new DatabaseModule_ProvideSpellNPCTeacherDaoFactory(module, databaseProvider);
  }

  public static SpellNPCTeacherDao provideSpellNPCTeacherDao(DatabaseModule module,
      SQLiteDatabase database) {
    // A null from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideSpellNPCTeacherDao(database));
  }
}
