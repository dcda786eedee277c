/*
 * Runs the rules beneath the app's screens under Robolectric, with the real application and its
 * database. Covered are StringsHelper lookups, the attributes ItemComparator offers, what each
 * DAO's types, search and joins return, and how the main search and calculator handle short or
 * non-numeric input. The DAO tests call the queries directly inside runBlocking. The last two
 * tests drive MainActivity through the TestSupport helpers. The expected names and ids are those
 * of the database the app opens in this run.
 */
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.zendarix.tibiaandroid.R
import coroutine.CustomDispatchers
import data.SearchManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.ItemComparator
import util.StringsHelper
import util.TibiaApplication
import view.model.ItemViewModel

/** The rules under the jobs that need the app: string lookups, the DAOs' filters and joins, search, calculator. */
@RunWith(RobolectricTestRunner::class)
class AppRulesTest {

    /**
     * The application Robolectric started for this test; both helpers below are built on it.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val helper = StringsHelper(context)
    /** The four DAOs as the app's graph hands them to SearchManager. */
    private val daos = SearchManager(context).apply { TibiaApplication.graph.inject(this) }

    @Test
    fun stringsHelperVocationsAndYesNo() {
        // Plural vocation names map to the singular, and a name outside the known set, such as
        // monks, falls back to Unknown.
        assertEquals("Knight", helper.vocationToString("Knights"))
        assertEquals("Unknown", helper.vocationToString("monks"))
        // Only 1 reads as Yes; both 2 and null read No.
        assertEquals(listOf("Yes", "No", "No"), listOf(1, 2, null).map { helper.yesNoFromInt(it) })
        // Attribute keys map to string resource ids, here from an upper-case key.
        assertEquals(R.string.armor, helper.attributeToStringResource("ARMOR"))
    }

    @Test
    fun comparableAttributesKeepOnlyKnownSortableNames() = runBlocking {
        // Joining two types' lists makes getComparableAttributes see the union of their
        // attributes.
        val items = daos.itemsDao.getAllByType("Distance Weapons") + daos.itemsDao.getAllByType("Food")
        // Bow and spear have range, attack+, Hit+ and attack; the food has food_time
        assertEquals(setOf("range" to R.string.range, "attack+" to R.string.attack_modifier, "attack" to R.string.attack,
            "food_time" to R.string.food_time), ItemComparator.getComparableAttributes(helper, items))
    }

    @Test
    fun typesLeaveOutUnknownRows() = runBlocking {
        // Types with no known name are missing, and the order is the DAO's own, not alphabetical.
        assertEquals(listOf("Armors", "Helmets", "Food", "Distance Weapons", "Sword Weapons"), daos.itemsDao.getTypes().map { it.type })
        assertEquals(listOf("Bears", "Canines", "Ghosts", "Skeletons"), daos.creaturesDao.getTypes().map { it.type })
    }

    @Test
    fun searchNeedsTheCallersWildcards() = runBlocking {
        // Matching ignores case but adds no wildcards: HAM finds Ham, Ha finds nothing, so callers
        // must wrap the text in % themselves.
        assertEquals(listOf("Ham"), daos.itemsDao.search("HAM").map { it.title })
        assertEquals(listOf<String>(), daos.itemsDao.search("Ha").map { it.title })
        assertEquals(listOf("Leather Helmet", "Steel Helmet"), daos.itemsDao.search("%helm%").map { it.title })
    }

    @Test
    fun itemJoinsAndTheirEmptyLists() = runBlocking {
        // In this database, id 122 is meat.
        val meat = daos.itemsDao.getItem(122)
        // Sorted, because the test does not rely on the join's row order.
        assertEquals(listOf("Bear", "Polar Bear", "Wolf"), meat.whoDrop.map { it.creatureName }.sorted())
        assertEquals(listOf("Frodo" to 5), meat.buyFrom.map { it.npcName to it.value })
        // No NPC buys meat, so sellTo is an empty list rather than null.
        assertTrue(meat.sellTo.isEmpty())
        // The detail built from this item holds a row titled not_bought, which the test expects
        // for the empty sellTo list.
        assertTrue(ItemViewModel(context, meat).detail().any { (it as? view.list.DetailInformation)?.title == R.string.not_bought })
    }

    @Test
    fun creatureLootAndAMissingId() = runBlocking {
        val bear = daos.creaturesDao.getCreature(201)
        // Each drop carries the item name, the chance as a float percentage and the maximum count.
        assertEquals(listOf(Triple("ham", 50.0f, 2), Triple("meat", 40.5f, 4)),
            bear.creatureDrops.map { Triple(it.itemName, it.chance, it.max) }.sortedBy { it.first })
        // An unknown id throws NoSuchElementException rather than returning null.
        assertTrue(runCatching { daos.creaturesDao.getCreature(999) }.exceptionOrNull() is NoSuchElementException)
    }

    @Test
    fun npcListsAndSpellTeachers() = runBlocking {
        val padreia = daos.npcsDao.getNPC(312)
        assertEquals(listOf("Energy Strike", "Ice Strike", "Light Healing"), padreia.teachesSpells.map { it.spellName })
        // An NPC that trades nothing has two empty lists, not nulls.
        assertTrue(padreia.buyItems.isEmpty() && padreia.sellItems.isEmpty())
        // The reverse join from the spell lists every NPC that teaches it.
        assertEquals(listOf("Elane", "Gregor", "Muriel", "Padreia"), daos.spellsDao.getSpellById(401).taughtBy.map { it.npcName })
        // city is nullable, so mapNotNull drops NPCs without one before the cities are listed.
        assertEquals(listOf("Carlin", "Thais"), daos.npcsDao.getAll().mapNotNull { it.city }.distinct().sorted())
    }

    @Test
    fun searchListsItemsCreaturesNPCsSpellsAndClearsUnderTwoLetters() {
        val main = launchMain()
        // Two letters are enough to search. Results list items, then creatures, NPCs and spells,
        // each containing ar anywhere in the name regardless of case. Only the text before " |" is
        // compared.
        main.search("ar")
        val results = main.view<RecyclerView>(R.id.mainSearchResults)
        assertEquals(listOf("Leather Armor", "Magic Plate Armor", "Plate Armor", "Spear", "Bear", "Polar Bear", "War Wolf",
            "Harald", "Conjure Arrow"), results.texts().map { it.substringBefore(" |") })
        main.search("a")
        // Lets the main looper apply the cleared result list before the count is checked.
        shadowIdle()
        assertEquals(0, results.adapter!!.itemCount)
        // A search still running when the text drops under two letters shows nothing.
        main.search("ham")
        main.search("h")
        // Each round waits for the DB thread's queued work and then idles the main looper, so a
        // late answer for ham would have landed before the assertion.
        repeat(6) { runBlocking(CustomDispatchers.DB) {}; shadowIdle() }
        assertEquals(0, results.adapter!!.itemCount)
    }

    @Test
    fun calculatorShowsDashForTextThatIsNoNumber() {
        val main = launchMain()
        main.openDrawerEntry(R.id.drawer_menu_calculators)
        // Text that is not a whole number gives a dash in both result fields.
        main.view<EditText>(R.id.userLevelEditText).setText("12a")
        assertEquals("-", main.view<TextView>(R.id.resultMinimumLevelTextView).text.toString())
        assertEquals("-", main.view<TextView>(R.id.resultMaximumLevelTextView).text.toString())
    }
}
