/*
 * Reads map floor images from the map table, where each row is keyed by its z level, with every
 * query running on the CustomDispatchers.DB context.
 */
package data.database.dao

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import coroutine.CustomDispatchers

import data.database.entity.WorldMap

import kotlinx.coroutines.withContext

class WorldMapDao(val database: SQLiteDatabase) : DAO<WorldMap>() {

    suspend fun getAll(): List<WorldMap> {
        return withContext(CustomDispatchers.DB) {
            // With no filter, every level is returned, sorted by z ascending.
            val cursor = database.query("map", projection(), null, null, null, null, "z")
            readMany(cursor)
        }
    }

    suspend fun getLevel(level: Int): WorldMap {
        return withContext(CustomDispatchers.DB) {
            // Only rows whose z equals level are passed to readOne; level is bound as text, so
            // level 7 binds "7".
            val cursor = database.query("map", projection(), "z = ?", arrayOf(level.toString()), null, null, "z")
            readOne(cursor)
        }
    }

    override fun cursorToObject(cursor: Cursor, columnIndexes: List<Int>): WorldMap {
        return WorldMap(
            image = cursor.getBlob(columnIndexes[0]), // image
            z = cursor.getInt(columnIndexes[1]) // z
        )
    }

    override fun projection(): Array<String> {
        return arrayOf("image", "z")
    }
}
