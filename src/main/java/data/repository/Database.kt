/*
 * Wraps the bundled SQLite file in an SQLiteOpenHelper whose lifecycle hooks only log. The file
 * must already be in place under DATABASE_NAME before the helper opens it, which is why
 * DatabaseModule copies it from assets first.
 */
package data.repository

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import timber.log.Timber

class Database(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    companion object {
        const val DATABASE_NAME: String = "zendarix_db_v8.db"

        /**
         * SQLiteOpenHelper compares this with the version stored in the file and calls onCreate or
         * onUpgrade when they differ.
         */
        const val DATABASE_VERSION: Int = 8

        const val ASSETS_PATH: String = "databases/zendarix_db_v8.db"
    }

    // The database is bundled and copied from assets, so it is never created here
    override fun onCreate(db: SQLiteDatabase?) {
        Timber.e("Trying to create the DB - this is wrong")
    }

    /**
     * Only logs, so a version mismatch leaves the schema and data as they are.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        Timber.e("Trying to upgrade the DB - this is wrong")
    }

    override fun onOpen(db: SQLiteDatabase?) {
        Timber.i("[DATABASE] - Trying to open - GOOD")
        super.onOpen(db)
    }
}
