/*
 * Builds a SpellDao from an SQLiteDatabase and a SpellNPCTeacherDao, both taken from providers and
 * passed to DatabaseModule.provideSpellDao. The teacher DAO comes from its own provider, so one
 * get() here also runs that provider's work. No result is kept, and each call goes back to the
 * module.
 */
package injection;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import data.database.dao.SpellDao;
import data.database.dao.SpellNPCTeacherDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSpellDaoFactory implements Factory<SpellDao> {
  private final DatabaseModule module;

  private final Provider<SQLiteDatabase> databaseProvider;

  /**
   * Source of the teacher DAO dependency; DatabaseModule_ProvideSpellNPCTeacherDaoFactory builds
   * such providers.
   */
  private final Provider<SpellNPCTeacherDao> spellNPCTeacherDaoProvider;

  public DatabaseModule_ProvideSpellDaoFactory(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<SpellNPCTeacherDao> spellNPCTeacherDaoProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.spellNPCTeacherDaoProvider = spellNPCTeacherDaoProvider;
  }

  @Override
  public SpellDao get() {
    // The database is resolved before the teacher DAO; if either provider throws, provideSpellDao
    // is not called.
    return provideSpellDao(module, databaseProvider.get(), spellNPCTeacherDaoProvider.get());
  }

  public static DatabaseModule_ProvideSpellDaoFactory create(DatabaseModule module,
      Provider<SQLiteDatabase> databaseProvider,
      Provider<SpellNPCTeacherDao> spellNPCTeacherDaoProvider) {
    return new DatabaseModule_ProvideSpellDaoFactory(module, databaseProvider, spellNPCTeacherDaoProvider);
  }

  public static SpellDao provideSpellDao(DatabaseModule module, SQLiteDatabase database,
      SpellNPCTeacherDao spellNPCTeacherDao) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideSpellDao(database, spellNPCTeacherDao));
  }
}
