/*
 * Reads NPC rows from the npc table on the DB dispatcher and turns each row into an NPC through
 * cursorToObject. getAll and search return NPCs with only the row's own columns, while getNPC also
 * fills the NPC's buy, sell and spell lists by calling NPCCatalogDao and NPCSpellDao with the same
 * id. projection and cursorToObject share one column order.
 */
package data.database.dao

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import coroutine.CustomDispatchers
import data.database.entity.NPC
import kotlinx.coroutines.withContext

class NPCDao(
    val database: SQLiteDatabase,
    private val npcCatalogDao: NPCCatalogDao,
    private val npcSpellDao: NPCSpellDao
) : DAO<NPC>() {

    suspend fun getAll(): List<NPC> = withContext(CustomDispatchers.DB) {
        // Only NPCs with a non-null city are listed, sorted by title.
        val cursor = database.query("npc", projection(), "city IS NOT NULL", null, null, null, "title")
        readMany(cursor)
    }

    suspend fun getNPC(id: Int): NPC = withContext(CustomDispatchers.DB) {
        // The id has no wildcard characters, so LIKE matches only rows whose article_id text
        // equals it, for example 42 matches "42" but not "142".
        val cursor = database.query("npc", projection(), "article_id LIKE ?", arrayOf(id.toString()), null, null, "title")
        val npc = readOne(cursor)
        val buyItems = npcCatalogDao.getBuyItems(id)
        val sellItems = npcCatalogDao.getSellItems(id)
        val taughtSpells = npcSpellDao.getTaughtBy(id)
        // The three lists are appended to the NPC read above, so the returned object carries its
        // catalogue entries and taught spells together.
        npc.buyItems.addAll(buyItems)
        npc.sellItems.addAll(sellItems)
        npc.teachesSpells.addAll(taughtSpells)
        return@withContext npc
    }

    suspend fun search(query: String): List<NPC> = withContext(CustomDispatchers.DB) {
        // The query goes into LIKE unchanged, so a caller's % or _ act as wildcards; without them
        // SQLite matches the whole title, ignoring ASCII case.
        val cursor = database.query("npc", projection(), "title LIKE ?", arrayOf(query), null, null, "title")
        return@withContext readMany(cursor)
    }

    /**
     * Each position here follows projection(), so change both lists together; article_id is read
     * into articleId.
     */
    override fun cursorToObject(cursor: Cursor, columnIndexes: List<Int>): NPC {
        return NPC(
            articleId = cursor.getInt(columnIndexes[0]),
            city = cursor.getString(columnIndexes[1]),
            gender = cursor.getString(columnIndexes[2]),
            image = cursor.getBlob(columnIndexes[3]),
            job = cursor.getString(columnIndexes[4]),
            location = cursor.getString(columnIndexes[5]),
            name = cursor.getString(columnIndexes[6]),
            race = cursor.getString(columnIndexes[7]),
            timestamp = cursor.getInt(columnIndexes[8]),
            title = cursor.getString(columnIndexes[9]),
            version = cursor.getString(columnIndexes[10]),
            xPosition = cursor.getInt(columnIndexes[11]),
            yPosition = cursor.getInt(columnIndexes[12]),
            zPosition = cursor.getInt(columnIndexes[13]),
        )
    }

    override fun projection(): Array<String> {
        return arrayOf("article_id", "city", "gender", "image", "job", "location", "name", "race",
            "timestamp", "title", "version", "x", "y", "z")
    }
}
