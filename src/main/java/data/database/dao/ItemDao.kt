/*
 * Reads items from the item table and assembles them with related data from three other DAOs.
 * Every query runs inside withContext on the DB dispatcher, and result rows go through the shared
 * readMany/readOne helpers, which use cursorToObject for each row. getItem builds the fullest
 * result: it reads the base row, then fills attributes, droppers, sellers and buyers. getAllByType
 * fills only attributes, and getTypes and search fill nothing extra.
 */
package data.database.dao

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import coroutine.CustomDispatchers

import data.database.entity.Item

import kotlinx.coroutines.withContext

class ItemDao(
    val database: SQLiteDatabase,
    private val itemAttributeDao: ItemAttributeDao,
    private val droppedByDao: DroppedByDao,
    private val npcOfferDao: NPCOfferDao
) : DAO<Item>() {

    /**
     * Returns one item per distinct type, skipping null types and the literal "?" type. Grouping
     * by type with no aggregate lets SQLite take the other columns from one row of each group, so
     * which item stands for a type is not fixed. The groups are then ordered by item_class.
     */
    suspend fun getTypes() : List<Item> = withContext(CustomDispatchers.DB){

        val cursor = database.query(
            "item",
            projection(),
            "type IS NOT NULL and type != ?",
            arrayOf("?"),
            "type",
            null,
            "item_class ASC"
        )

        readMany(cursor)
    }

    /**
     * searchQuery is bound as the LIKE pattern unchanged, so the caller supplies any % or _
     * wildcards. For example, "sword" matches only a title equal to it, while "%sword%" matches
     * any title containing it.
     */
    suspend fun search(searchQuery: String) : List<Item> = withContext(CustomDispatchers.DB){
        val cursor = database.query(
            "item",
            projection(),
            "title LIKE ?",
            arrayOf(searchQuery),
            null,
            null,
            "title ASC"
        )

        readMany(cursor)
    }

    suspend fun getAllByType(type: String) : List<Item> = withContext(CustomDispatchers.DB){
        val cursor = database.query(
            "item",
            projection(),
            "type = ?",
            arrayOf(type),
            null,
            null,
            null
        )

        // Each item triggers one more attributes query, so a type with 50 items costs 51 queries;
        // no ORDER BY is given, so the list keeps whatever order the database returns.
        readMany(cursor).map {
            it.attributes.addAll(itemAttributeDao.getAll(it.articleId))

            it
        }
    }

    suspend fun getItem(id: Int) : Item = withContext(CustomDispatchers.DB){
        val cursor = database.query(
            "item",
            projection(),
            "article_id = ?",
            arrayOf(id.toString()),
            null,
            null,
            null
        )

        // The related lists below are all keyed by the requested id, not read back from the loaded
        // row.
        val item = readOne(cursor)
        item.attributes.addAll(itemAttributeDao.getAll(id))
        item.whoDrop.addAll(droppedByDao.getAll(id))
        // buyFrom is filled from the NPCs that sell the item, and sellTo from those that buy it.
        item.buyFrom.addAll(npcOfferDao.getWhoSells(id))
        item.sellTo.addAll(npcOfferDao.getWhoBuys(id))

        item
    }

    override fun projection(): Array<String> = arrayOf(
        "article",
        "article_id",
        "client_id",
        "flavor_text",
        "image",
        "item_class",
        "light_color",
        "light_radius",
        "marketable",
        "name",
        "pickupable",
        "plural",
        "stackable",
        "timestamp",
        "title",
        "type",
        "type_secondary",
        "value_buy",
        "value_sell",
        "version",
        "weight"
    )

    /**
     * The indexes follow projection() order and the Item constructor is called positionally, so
     * adding or moving a column means changing all three lists together.
     */
    override fun cursorToObject(cursor: Cursor, columnIndexes: List<Int>): Item {
        val article = cursor.getString(columnIndexes[0])
        val articleId = cursor.getInt(columnIndexes[1])
        val clientId = cursor.getInt(columnIndexes[2])
        val flavorText = cursor.getString(columnIndexes[3])
        val image = cursor.getBlob(columnIndexes[4])
        val itemClass = cursor.getString(columnIndexes[5])
        val lightColor = cursor.getInt(columnIndexes[6])
        val lightRadius = cursor.getInt(columnIndexes[7])
        // Flags are stored as integers, and only 1 becomes true, so 0 or any other number reads as
        // false.
        val marketable = cursor.getInt(columnIndexes[8]) == 1
        val name = cursor.getString(columnIndexes[9])
        val pickupable = cursor.getInt(columnIndexes[10]) == 1
        val plural = cursor.getString(columnIndexes[11])
        val stackable = cursor.getInt(columnIndexes[12]) == 1
        val timestamp = cursor.getInt(columnIndexes[13])
        val title = cursor.getString(columnIndexes[14])
        val type = cursor.getString(columnIndexes[15])
        val typeSecondary = cursor.getString(columnIndexes[16])
        val valueBuy = cursor.getInt(columnIndexes[17])
        val valueSell = cursor.getInt(columnIndexes[18])
        val version = cursor.getString(columnIndexes[19])
        val weight = cursor.getFloat(columnIndexes[20])

        return Item(
            article,
            articleId,
            clientId,
            flavorText,
            image,
            itemClass,
            lightColor,
            lightRadius,
            marketable,
            name,
            pickupable,
            plural,
            stackable,
            timestamp,
            title,
            type,
            typeSecondary,
            valueBuy,
            valueSell,
            version,
            weight
        )
    }

}
