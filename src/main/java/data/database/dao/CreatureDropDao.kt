/*
 * Loads one creature's drops by joining creature_drop with item, so each CreatureDrop carries the
 * item's name and image. Rows whose item lacks either are skipped.
 */
package data.database.dao

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import coroutine.CustomDispatchers

import data.database.entity.CreatureDrop

import kotlinx.coroutines.withContext

class CreatureDropDao(val database: SQLiteDatabase) : DAO<CreatureDrop>()  {
    suspend fun getAll(creatureId: Int): MutableList<CreatureDrop> {
        val query = "SELECT creature_drop.*, name, image from creature_drop join item on article_id = item_id where creature_id = ? and name IS NOT NULL and image IS NOT NULL "
        return withContext(CustomDispatchers.DB) {
        readMany(database.rawQuery(query, arrayOf(creatureId.toString())))
        }
    }

    /**
     * Every name here must exist in the raw query's result, because DAO resolves it with
     * getColumnIndexOrThrow. name and image come from the joined item table.
     */
    override fun projection() = arrayOf(
            "chance",
            "creature_id",
            "item_id",
            "max",
            "min",
            "name",
            "image"
    )

    override fun cursorToObject(cursor: Cursor, columnIndexes: List<Int>) = CreatureDrop(
            cursor.getFloat(columnIndexes[0]),
            cursor.getInt(columnIndexes[1]),
            cursor.getInt(columnIndexes[2]),
            cursor.getInt(columnIndexes[3]),
            cursor.getInt(columnIndexes[4]),
            cursor.getString(columnIndexes[5]),
            cursor.getBlob(columnIndexes[6])
    )
}
