/*
 * Loads spell rows from the SQLite spell table, running every query on the CustomDispatchers.DB
 * context and turning each cursor row into a Spell through cursorToObject. The four vocation
 * getters all share one private query that filters on a 0/1 flag column. Lookup by id adds a
 * second step: it fetches the teaching NPCs from SpellNPCTeacherDao and appends them to the
 * spell's taughtBy list. The column order in projection() is what cursorToObject reads against, so
 * the two must change together.
 */
package data.database.dao

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import coroutine.CustomDispatchers

import data.database.entity.Spell

import kotlinx.coroutines.withContext

class SpellDao(val database: SQLiteDatabase, val spellNPCTeacherDao: SpellNPCTeacherDao) : DAO<Spell>() {

    suspend fun getKnightSpells(): List<Spell> {
        return getSpellByVocation("knight")
    }

    suspend fun getPaladinSpells(): List<Spell> {
        return getSpellByVocation("paladin")
    }

    suspend fun getSorcererSpells(): List<Spell> {
        return getSpellByVocation("sorcerer")
    }

    suspend fun getDruidSpells(): List<Spell> {
        return getSpellByVocation("druid")
    }

    /**
     * vocationColumn is placed into the SQL text as a column name rather than bound, so it must
     * name one of the flag columns. Only rows where that column holds 1 are returned, sorted by
     * title; for example, getKnightSpells selects where knight = 1.
     */
    private suspend fun getSpellByVocation(vocationColumn: String): List<Spell> {
        return withContext(CustomDispatchers.DB) {
            val cursor = database.query("spell", projection(), "$vocationColumn = ?", arrayOf("1"), null, null, "title")
            readMany(cursor)
        }
    }

    suspend fun getSpellById(id: Int): Spell {
        return withContext(CustomDispatchers.DB) {
            // LIKE with the id as text and no wildcard matches the row whose article_id text
            // equals it; for example, id 12 binds "12".
            val cursor = database.query("spell", projection(), "article_id LIKE ?", arrayOf(id.toString()), null, null, null)
            val spell = readOne(cursor)

            // The teachers live in npc_spell rather than the spell table, so they are loaded after
            // the row is read, still inside the same DB context.
            spell.taughtBy.addAll(spellNPCTeacherDao.getTaughtBy(spell.articleId))

            spell
        }
    }

    suspend fun search(query: String): List<Spell> {
        return withContext(CustomDispatchers.DB) {
            // query is bound unchanged, so callers must add any % wildcards themselves; results
            // are ordered by name.
            val cursor = database.query("spell", projection(), "name LIKE ?", arrayOf(query), null, null, "name")
            readMany(cursor)
        }
    }

    /**
     * Reads columnIndexes by position, 0 to 19, in the order of projection(). The four vocation
     * flags become true only when the stored value is exactly 1.
     */
    override fun cursorToObject(cursor: Cursor, columnIndexes: List<Int>): Spell {
        return Spell(
            articleId = cursor.getInt(columnIndexes[0]), //article_id
            classSpell = cursor.getString(columnIndexes[1]), //class
            cooldown = cursor.getInt(columnIndexes[2]), //cooldown
            druid = cursor.getInt(columnIndexes[3]) == 1, //druid
            effect = cursor.getString(columnIndexes[4]), //effect
            element = cursor.getString(columnIndexes[5]), //element
            image = cursor.getBlob(columnIndexes[6]), //image
            knight = cursor.getInt(columnIndexes[7]) == 1, //knight
            level = cursor.getInt(columnIndexes[8]), //level
            mana = cursor.getInt(columnIndexes[9]), //mana
            name = cursor.getString(columnIndexes[10]), //name
            paladin = cursor.getInt(columnIndexes[11]) == 1, //paladin
            premium = cursor.getInt(columnIndexes[12]), //premium
            price = cursor.getInt(columnIndexes[13]), //price
            sorcerer = cursor.getInt(columnIndexes[14]) == 1, //sorcerer
            soul = cursor.getInt(columnIndexes[15]), //soul
            timestamp = cursor.getInt(columnIndexes[16]), //timestamp
            title = cursor.getString(columnIndexes[17]), //title
            type = cursor.getString(columnIndexes[18]), //type
            words = cursor.getString(columnIndexes[19]) //words
        )
    }

    override fun projection(): Array<String> {
        return arrayOf("article_id", "class", "cooldown", "druid", "effect", "element", "image", "knight", "level", "mana", "name", "paladin", "premium", "price", "sorcerer", "soul", "timestamp", "title", "type", "words")
    }
}
