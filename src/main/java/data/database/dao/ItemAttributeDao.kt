/*
 * Loads the name/value attribute rows of one item from the item_attribute table on the DB
 * dispatcher. Each cursor row becomes an ItemAttribute through the projection and cursorToObject
 * pair.
 */
package data.database.dao

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import coroutine.CustomDispatchers

import data.database.entity.ItemAttribute

import kotlinx.coroutines.withContext

class ItemAttributeDao(val database: SQLiteDatabase) : DAO<ItemAttribute>() {

    /**
     * The id is matched against item_id, so an item with no attribute rows gives an empty list;
     * ItemDao passes an item's article_id here.
     */
    suspend fun getAll(id: Int) : List<ItemAttribute> = withContext(CustomDispatchers.DB){

        val cursor = database.query(
            "item_attribute",
            projection(),
            "item_id = ?",
            arrayOf(id.toString()),
            null,
            null,
            null
        )

        readMany(cursor)
    }

    override fun projection(): Array<String> =  arrayOf(
        "item_id",
        "name",
        "value"
    )

    /**
     * Positions 0 to 2 follow projection() order, so reordering one needs the same change in the
     * other; the name column fills the property field.
     */
    override fun cursorToObject(cursor: Cursor, columnIndexes: List<Int>): ItemAttribute {
        val itemId = cursor.getInt(columnIndexes[0])
        val name = cursor.getString(columnIndexes[1])
        val value = cursor.getString(columnIndexes[2])

        return ItemAttribute(
            itemId = itemId,
            property = name,
            value = value
        )
    }
}
