/*
 * Runs a substring search over items, creatures, NPCs and spells, and merges the hits into one
 * list of display rows. Each call to search first fills the injected DAO fields from the
 * application graph. It then queries each DAO in turn and converts the results on the DB
 * dispatcher.
 */
package data

import android.content.Context

import coroutine.CustomDispatchers

import data.database.dao.CreatureDao
import data.database.dao.ItemDao
import data.database.dao.NPCDao
import data.database.dao.SpellDao

import javax.inject.Inject

import kotlinx.coroutines.withContext

import util.TibiaApplication

class SearchManager(private val context: Context) {

    /**
     * These fields are set by the inject call at the start of search, and reading them before that
     * throws.
     */
    @Inject
    lateinit var creaturesDao: CreatureDao

    @Inject
    lateinit var itemsDao: ItemDao

    @Inject
    lateinit var npcsDao: NPCDao

    @Inject
    lateinit var spellsDao: SpellDao

    suspend fun search(query: String): List<SearchResult> {
        TibiaApplication.graph.inject(this)
        // Wrapped in wildcards for a SQL LIKE match
        val parsedQuery = "%$query%"

        // Each DAO call switches to the DB dispatcher itself; the mapping below runs there too.
        val items = itemsDao.search(parsedQuery)
        val creatures = creaturesDao.search(parsedQuery)
        val npcs = npcsDao.search(parsedQuery)
        val spells = spellsDao.search(parsedQuery)

        return withContext(CustomDispatchers.DB) {
            val searchResults = ArrayList<SearchResult>()

            // The output order is items first, then creatures, NPCs and spells.
            searchResults.addAll(items.map { SearchResult.from(context, it) })
            searchResults.addAll(creatures.map { SearchResult.from(context, it) })
            searchResults.addAll(npcs.map { SearchResult.from(context, it) })
            searchResults.addAll(spells.map { SearchResult.from(context, it) })

            searchResults
        }
    }
}
