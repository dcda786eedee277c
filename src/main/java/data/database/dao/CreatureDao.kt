/*
 * Reads creature rows from the SQLite "creature" table into Creature objects. Each public query
 * switches to the CustomDispatchers.DB dispatcher and hands its cursor to the inherited readMany
 * or readOne. Those map every row through projection and cursorToObject, then close the cursor.
 * getCreature also loads the creature's drops through the injected CreatureDropDao, so one lookup
 * runs two queries.
 */
package data.database.dao

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import coroutine.CustomDispatchers

import data.database.entity.Creature

import kotlinx.coroutines.withContext

class CreatureDao(val database: SQLiteDatabase, private val creatureDrop: CreatureDropDao) : DAO<Creature>() {
    /**
     * Returns one row per distinct type, skipping rows whose type is null or the literal "?" and
     * rows whose creature_class is null, "no" or "?". Other columns are not aggregated, so SQLite
     * fills them from one row of each group, and results are sorted by creature_class.
     */
    suspend fun getTypes(): MutableList<Creature> = withContext(CustomDispatchers.DB) {
            readMany(database.query(
                    "creature",
                    projection(),
                    "type IS NOT NULL and type <> ? and creature_class IS NOT NULL and creature_class <> ? and creature_class <> ?",
                    arrayOf("?", "no", "?"),
                    "type",
                    null,
                    "creature_class"
            ))
    }

    suspend fun getAllByType(type: String): MutableList<Creature> = withContext(CustomDispatchers.DB) {
            readMany(database.query(
                    "creature",
                    projection(),
                    "type = ?",
                    arrayOf(type),
                    null,
                    null,
                    "title"
            ))
    }

    /**
     * Throws NoSuchElementException from readOne when no row has this article_id. Otherwise the
     * creature cursor is read and closed before the drop query runs, and the drops are appended to
     * creatureDrops.
     */
    suspend fun getCreature(id: Int) = withContext(CustomDispatchers.DB) {
        database.query("creature", projection(), "article_id = ?", arrayOf(id.toString()), null, null, null).let {
            readOne(it).apply {
                creatureDrops.addAll(creatureDrop.getAll(id))
            }
        }
    }

    /**
     * The query string is bound to LIKE as given, so without % or _ wildcards from the caller it
     * matches only whole titles, ignoring ASCII case.
     */
    suspend fun search(query: String) = withContext(CustomDispatchers.DB) {
        readMany(
                database.query("creature", projection(), "title LIKE ?", arrayOf(query), null, null, "title ASC")
        )
    }

    /**
     * Column order is a contract: cursorToObject reads by position in this array. A column added
     * or moved here must be matched there and in the Creature constructor, or fields silently
     * swap.
     */
    override fun projection() = arrayOf(
            "abilities",
            "armor",
            "article",
            "article_id",
            "bestiary_class",
            "bestiary_level",
            "bestiary_occurrence",
            "boss",
            "convince_cost",
            "creature_class",
            "experience",
            "hitpoints",
            "illusionable",
            "image",
            "max_damage",
            "modifier_death",
            "modifier_drown",
            "modifier_earth",
            "modifier_energy",
            "modifier_fire",
            "modifier_holy",
            "modifier_hpdrain",
            "modifier_ice",
            "modifier_physical",
            "name",
            "paralysable",
            "plural",
            "push_objects",
            "pushable",
            "sees_invisible",
            "speed",
            "summon_cost",
            "timestamp",
            "title",
            "type",
            "type_secondary",
            "version",
            "walks_around",
            "walks_through"
    )

    /**
     * Columns 12, 25, 27 and 28 become booleans that are true only for the value 1, so 0 or any
     * other number gives false. Column 13 (image) is read as raw bytes, and other flags such as
     * boss stay Int.
     */
    override fun cursorToObject(cursor: Cursor, columnIndexes: List<Int>): Creature = Creature(
            cursor.getString(columnIndexes[0]),
            cursor.getInt(columnIndexes[1]),
            cursor.getString(columnIndexes[2]),
            cursor.getInt(columnIndexes[3]),
            cursor.getString(columnIndexes[4]),
            cursor.getString(columnIndexes[5]),
            cursor.getString(columnIndexes[6]),
            cursor.getInt(columnIndexes[7]),
            cursor.getInt(columnIndexes[8]),
            cursor.getString(columnIndexes[9]),
            cursor.getInt(columnIndexes[10]),
            cursor.getInt(columnIndexes[11]),
            cursor.getInt(columnIndexes[12]) == 1,
            cursor.getBlob(columnIndexes[13]),
            cursor.getInt(columnIndexes[14]),
            cursor.getInt(columnIndexes[15]),
            cursor.getInt(columnIndexes[16]),
            cursor.getInt(columnIndexes[17]),
            cursor.getInt(columnIndexes[18]),
            cursor.getInt(columnIndexes[19]),
            cursor.getInt(columnIndexes[20]),
            cursor.getInt(columnIndexes[21]),
            cursor.getInt(columnIndexes[22]),
            cursor.getInt(columnIndexes[23]),
            cursor.getString(columnIndexes[24]),
            cursor.getInt(columnIndexes[25]) == 1,
            cursor.getString(columnIndexes[26]),
            cursor.getInt(columnIndexes[27]) == 1,
            cursor.getInt(columnIndexes[28]) == 1,
            cursor.getInt(columnIndexes[29]),
            cursor.getInt(columnIndexes[30]),
            cursor.getInt(columnIndexes[31]),
            cursor.getInt(columnIndexes[32]),
            cursor.getString(columnIndexes[33]),
            cursor.getString(columnIndexes[34]),
            cursor.getString(columnIndexes[35]),
            cursor.getString(columnIndexes[36]),
            cursor.getString(columnIndexes[37]),
            cursor.getString(columnIndexes[38])
    )

}
