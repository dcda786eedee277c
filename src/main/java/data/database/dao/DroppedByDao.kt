/*
 * The inverse of CreatureDropDao: lists which creatures drop a given item. It joins creature_drop
 * with creature, so name and image describe the creature, not the item.
 */
package data.database.dao

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import coroutine.CustomDispatchers

import data.database.entity.DroppedBy

import kotlinx.coroutines.withContext

import timber.log.Timber

class DroppedByDao(val database: SQLiteDatabase) : DAO<DroppedBy>() {
    suspend fun getAll(itemId: Int): MutableList<DroppedBy> {
        val query =
                "SELECT creature_drop.*, name, image from creature_drop join creature on article_id = creature_id where item_id = ? and name IS NOT NULL and image IS NOT NULL "
        // Logs only the SQL text, not the bound item id, and does so on the caller's dispatcher
        // before switching.
        Timber.d("[DATABASE]%s", query)
        return withContext(CustomDispatchers.DB) {
        readMany(database.rawQuery(query, arrayOf(itemId.toString())))
        }
    }

    override fun projection() = arrayOf(
            "chance",
            "creature_id",
            "item_id",
            "max",
            "min",
            "name",
            "image"
    )

    /**
     * Positions follow projection, with chance read as a float, the same argument layout
     * CreatureDropDao uses.
     */
    override fun cursorToObject(cursor: Cursor, columnIndexes: List<Int>) = DroppedBy(
            cursor.getFloat(columnIndexes[0]),
            cursor.getInt(columnIndexes[1]),
            cursor.getInt(columnIndexes[2]),
            cursor.getInt(columnIndexes[3]),
            cursor.getInt(columnIndexes[4]),
            cursor.getString(columnIndexes[5]),
            cursor.getBlob(columnIndexes[6])
    )
}
