/*
 * Obtains the SQLiteDatabase from DatabaseModule.provideDatabase as a Dagger Factory, calling the
 * module on every get() and rejecting null.
 */
package injection;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<SQLiteDatabase> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public SQLiteDatabase get() {
    return provideDatabase(module);
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideDatabaseFactory(module);
  }

  public static SQLiteDatabase provideDatabase(DatabaseModule instance) {
    // The component caches this through DoubleCheck, so the module opens the database once per
    // component.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase());
  }
}
