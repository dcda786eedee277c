/*
 * Answers which NPCs buy or sell a given item by joining an offer table with npc, and maps each
 * joined row to an NPCOffer. Both queries keep only NPCs that have both a name and an image and
 * sort them by name. cursorToObject reads the six columns in the order projection lists them.
 */
package data.database.dao

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import coroutine.CustomDispatchers
import data.database.entity.NPCOffer
import kotlinx.coroutines.withContext

class NPCOfferDao(
    val database: SQLiteDatabase
) : DAO<NPCOffer>() {

    suspend fun getWhoBuys(itemId: Int): List<NPCOffer> = withContext(CustomDispatchers.DB) {
        // npc_id is matched to npc.article_id; name and image come from npc, and every other
        // column comes from npc_offer_buy.
        val query = "SELECT npc_offer_buy.*, name, image from npc_offer_buy join npc on npc_id = article_id where item_id = ? and name IS NOT NULL and image IS NOT NULL order by name"
        val cursor = database.rawQuery(query, arrayOf(itemId.toString()))
        return@withContext readMany(cursor)
    }

    suspend fun getWhoSells(itemId: Int): List<NPCOffer> = withContext(CustomDispatchers.DB) {
        // This is the same join as getWhoBuys, but over npc_offer_sell.
        val query = "SELECT npc_offer_sell.*, name, image from npc_offer_sell join npc on npc_id = article_id where item_id = ? and name IS NOT NULL and image IS NOT NULL order by name"
        val cursor = database.rawQuery(query, arrayOf(itemId.toString()))
        return@withContext readMany(cursor)
    }

    override fun cursorToObject(cursor: Cursor, columnIndexes: List<Int>): NPCOffer {
        // Positions 0 to 5 follow projection(): four offer columns, then the NPC's name and image
        // from the join.
        val currencyId = cursor.getInt(columnIndexes[0])
        val itemId = cursor.getInt(columnIndexes[1])
        val npcId = cursor.getInt(columnIndexes[2])
        val value = cursor.getInt(columnIndexes[3])
        val npcName = cursor.getString(columnIndexes[4])
        val npcImage = cursor.getBlob(columnIndexes[5])
        return NPCOffer(currencyId, itemId, npcId, value, npcName, npcImage)
    }

    override fun projection(): Array<String> {
        return arrayOf("currency_id", "item_id", "npc_id", "value", "name", "image")
    }
}
