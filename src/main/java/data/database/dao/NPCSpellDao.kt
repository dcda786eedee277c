/*
 * Lists the spells an NPC teaches by joining npc_spell with spell and maps each joined row to an
 * NPCSpell. NPCDao.getNPC uses getTaughtBy to fill an NPC's teachesSpells. projection and
 * cursorToObject share one column order.
 */
package data.database.dao

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import coroutine.CustomDispatchers
import data.database.entity.NPCSpell
import kotlinx.coroutines.withContext

class NPCSpellDao(
    val database: SQLiteDatabase
) : DAO<NPCSpell>() {

    suspend fun getTaughtBy(npcId: Int): Collection<NPCSpell> = withContext(CustomDispatchers.DB) {
        // spell_id is matched to spell.article_id, so name, price and image come from the spell,
        // and rows are sorted by spell name.
        val query = "SELECT npc_spell.*, name, price, image FROM npc_spell JOIN spell ON spell_id = article_id WHERE npc_id = ? ORDER BY name"
        val cursor = database.rawQuery(query, arrayOf(npcId.toString()))
        return@withContext readMany(cursor)
    }

    override fun cursorToObject(cursor: Cursor, columnIndexes: List<Int>): NPCSpell {
        // The four vocation columns are read as integers at positions 0 to 4 of projection().
        val druid = cursor.getInt(columnIndexes[0])
        val knight = cursor.getInt(columnIndexes[1])
        val npcId = cursor.getInt(columnIndexes[2])
        val paladin = cursor.getInt(columnIndexes[3])
        val sorcerer = cursor.getInt(columnIndexes[4])
        val spellId = cursor.getInt(columnIndexes[5])
        val name = cursor.getString(columnIndexes[6])
        val price = cursor.getInt(columnIndexes[7])
        val image = cursor.getBlob(columnIndexes[8])
        return NPCSpell(druid, knight, npcId, paladin, sorcerer, spellId, name, price, image)
    }

    override fun projection(): Array<String> {
        return arrayOf("druid", "knight", "npc_id", "paladin", "sorcerer", "spell_id", "name", "price", "image")
    }
}
