/*
 * Lists one NPC's offers by joining each sell or buy offer row with its item's name and image,
 * skipping items that lack either. Both methods run a raw SQL join on the DB dispatcher and pass
 * the cursor to readMany, which maps the rows through cursorToObject.
 */
package data.database.dao

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import coroutine.CustomDispatchers

import data.database.entity.NPCCatalog

import kotlinx.coroutines.withContext

class NPCCatalogDao(val database: SQLiteDatabase) : DAO<NPCCatalog>() {

    suspend fun getSellItems(npcId: Int) : List<NPCCatalog> {
        // Results are ordered by item name, and the npc id is bound as text through the ?
        // placeholder.
        val query = "SELECT npc_offer_sell.*, name, image from npc_offer_sell join item on item_id = article_id where npc_id = ? and name IS NOT NULL and image IS NOT NULL order by name"

        return withContext(CustomDispatchers.DB) {
            val cursor = database.rawQuery(query, arrayOf(npcId.toString()))
            readMany(cursor)
        }
    }

    suspend fun getBuyItems(npcId: Int) : List<NPCCatalog> {
        val query = "SELECT npc_offer_buy.*, name, image from npc_offer_buy join item on item_id = article_id where npc_id = ? and name IS NOT NULL and image IS NOT NULL order by name"

        return withContext(CustomDispatchers.DB) {
            val cursor = database.rawQuery(query, arrayOf(npcId.toString()))
            readMany(cursor)
        }
    }

    /**
     * This list is not passed to rawQuery. Its names must match columns produced by the SELECT
     * lists above, where name and image come from the joined item table.
     */
    override fun projection(): Array<String> = arrayOf(
        "currency_id",
        "item_id",
        "npc_id",
        "value",
        "name",
        "image"
    )

    /**
     * npc_id becomes vendorID, and the item's name and image become itemName and itemImage.
     */
    override fun cursorToObject(cursor: Cursor, columnIndexes: List<Int>): NPCCatalog {
        val currencyId = cursor.getInt(columnIndexes[0])
        val itemId = cursor.getInt(columnIndexes[1])
        val npcId = cursor.getInt(columnIndexes[2])
        val value = cursor.getInt(columnIndexes[3])
        val name = cursor.getString(columnIndexes[4])
        val image = cursor.getBlob(columnIndexes[5])

        return NPCCatalog(
            currencyId = currencyId,
            itemID = itemId,
            vendorID = npcId,
            value = value,
            itemName = name,
            itemImage = image
        )
    }
}
