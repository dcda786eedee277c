/*
 * Lists the NPCs that teach a given spell by joining the npc_spell link table with the npc table,
 * mapping each row to a SpellNPCTeacher. SpellDao calls it while building a single spell.
 */
package data.database.dao

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import coroutine.CustomDispatchers

import data.database.entity.SpellNPCTeacher

import kotlinx.coroutines.withContext

class SpellNPCTeacherDao(val database: SQLiteDatabase) : DAO<SpellNPCTeacher>() {

    suspend fun getTaughtBy(spellId: Int): Collection<SpellNPCTeacher> {
        // name and image are unqualified and come from npc, which is joined on its article_id;
        // rows are sorted by NPC name.
        val query = "SELECT npc_spell.npc_id, npc_spell.spell_id, name, image FROM npc_spell JOIN npc ON npc_id = article_id WHERE spell_id = ? ORDER BY name"

        return withContext(CustomDispatchers.DB) {
            val cursor = database.rawQuery(query, arrayOf(spellId.toString()))

            readMany(cursor)
        }
    }

    override fun cursorToObject(cursor: Cursor, columnIndexes: List<Int>): SpellNPCTeacher {
        return SpellNPCTeacher(
                npcID = cursor.getInt(columnIndexes[0]), // npc_id
                spellID = cursor.getInt(columnIndexes[1]), // spell_id
                npcName = cursor.getString(columnIndexes[2]), // name
                npcImage = cursor.getBlob(columnIndexes[3]) // image
        )

    }

    /**
     * These names match the select list of the raw query, in the same order that cursorToObject
     * reads.
     */
    override fun projection(): Array<String> {
        return arrayOf("npc_id", "spell_id", "name", "image")
    }
}
