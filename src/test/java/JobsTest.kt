/*
 * Walks each user job through MainActivity and the activities it starts, under Robolectric,
 * checking the titles and the row texts a user would read. Screens are reached through
 * TestSupport's helpers. openDrawerEntry works the drawer and tap follows a list row into the
 * activity its intent names. pick chooses a sort entry and search uses the action bar. Row text
 * joins each row's TextViews with " | ", so the expected strings follow each row's layout. Detail
 * screens are checked only after tap has drained the DB thread, except in the test that holds that
 * thread on purpose.
 */
import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jsibbold.zoomage.ZoomageView
import com.zendarix.tibiaandroid.R
import coroutine.CustomDispatchers
import kotlinx.coroutines.runBlocking
import java.util.Calendar
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import view.fragment.ItemCategoriesFragment

/** One short test a job of shared/JOBS.md, through the app as a user reaches it. */
@RunWith(RobolectricTestRunner::class)
class JobsTest {

    @Test
    fun job01StartShowsItemCategories() {
        val main = launchMain()
        // The start screen is the item categories grid, each group title followed by its types.
        assertEquals("Item categories", main.title)
        assertEquals(
            listOf("Body Equipment", "Armors", "Helmets", "Plants, Animal Products, Food and Drink", "Food",
                "Weapons", "Distance Weapons", "Sword Weapons"),
            main.view<RecyclerView>(R.id.gridRecyclerView).texts()
        )
    }

    @Test
    fun job02ItemListOfATypeSortsAndFlips() {
        val preview = launchMain().tap(R.id.gridRecyclerView, "Armors")
        assertEquals("Armors", preview.title)
        // Each row shows the name, the primary property and a secondary one. The secondary is
        // weight unless the item has a level, as Magic Plate Armor does.
        assertEquals(
            listOf("Leather Armor | Armor | 4 | Weight | 12.0", "Plate Armor | Armor | 10 | Weight | 120.0",
                "Magic Plate Armor | Armor | 17 | Level | 60"),
            preview.view<RecyclerView>(R.id.previewRecyclerView).texts()
        )
        // The options menu lists only the sort attributes found on these items.
        assertEquals(listOf("Level", "Armor"), preview.menuTitles())
        val names = { rows: List<String> -> rows.map { it.substringBefore(" |") } }
        // The first pick of Armor sorts high to low, and picking it again flips the order to low
        // to high.
        assertEquals(listOf("Magic Plate Armor", "Plate Armor", "Leather Armor"),
            names(preview.pick(R.string.armor, R.id.previewRecyclerView)))
        assertEquals(listOf("Leather Armor", "Plate Armor", "Magic Plate Armor"),
            names(preview.pick(R.string.armor, R.id.previewRecyclerView)))
        // After two rebuilds the list still has a single decoration, so decorations do not pile up
        // per rebuild.
        assertEquals(1, preview.view<RecyclerView>(R.id.previewRecyclerView).itemDecorationCount)
    }

    @Test
    fun job03ItemDetailWithReferences() {
        val detail = launchMain().tap(R.id.gridRecyclerView, "Armors").tap(R.id.previewRecyclerView, "Plate Armor")
        assertEquals("Plate Armor", detail.title)
        // Rows are grouped under headers. Buy and sell rows put the NPC name and the price on two
        // lines.
        assertEquals(
            listOf("Properties", "Look text | It is a heavy armor.", "Armor | 10", "General",
                "Classification | Body Equipment", "Stackable | No", "Weight | 120.0", "Buy from", "Baxter\n1200 gp",
                "Sell to", "Baxter\n400 gp", "Dropped by", "Demon Skeleton"),
            detail.view<RecyclerView>(R.id.detailRecyclerView).texts()
        )
        // Dropped-by and trade rows open the creature or NPC detail. The NPC row is found by its
        // price because tap matches any part of a row's text.
        assertEquals("Demon Skeleton", detail.tap(R.id.detailRecyclerView, "Demon Skeleton").title)
        assertEquals("Baxter", detail.tap(R.id.detailRecyclerView, "1200 gp").title)
    }

    @Test
    fun job04CreatureClasses() {
        val main = launchMain()
        main.openDrawerEntry(R.id.drawer_menu_creature_classes)
        assertEquals("Creature classes", main.title)
        // Creature classes follow the same group-then-types layout as the item grid.
        assertEquals(listOf("Mammals", "Bears", "Canines", "Undead", "Ghosts", "Skeletons"),
            main.view<RecyclerView>(R.id.gridRecyclerView).texts())
    }

    @Test
    fun job05CreatureListOfATypeSorts() {
        val main = launchMain()
        main.openDrawerEntry(R.id.drawer_menu_creature_classes)
        val preview = main.tap(R.id.gridRecyclerView, "Canines")
        assertEquals("Canines", preview.title)
        assertEquals(listOf("War Wolf | Health | 140 | Experience | 55", "Wolf | Health | 25 | Experience | 18"),
            preview.view<RecyclerView>(R.id.previewRecyclerView).texts())
        assertEquals(listOf("Health", "Experience"), preview.menuTitles())
        // Picking Experience sorts high to low, leaving Wolf, with 18, last.
        assertEquals("Wolf | Health | 25 | Experience | 18",
            preview.pick(R.string.experience, R.id.previewRecyclerView).last())
    }

    @Test
    fun job06CreatureDetailWithLoot() {
        val main = launchMain()
        main.openDrawerEntry(R.id.drawer_menu_creature_classes)
        val detail = main.tap(R.id.gridRecyclerView, "Bears").tap(R.id.previewRecyclerView, "Polar Bear")
        assertEquals("Polar Bear", detail.title)
        val rows = detail.view<RecyclerView>(R.id.detailRecyclerView).texts()
        // Loot shows the item name as stored, in lower case, the count range and the chance with
        // two decimals.
        assertEquals(listOf("Combat", "Health | 85", "Experience | 28", "Speed | 170", "Armor | 8",
            "Maximum damage | 40", "Summon cost | 400", "General", "Classification | Mammals", "Illusionable | Yes",
            "Pushable | No", "Pushes objects | Yes", "Weakness", "Physical | 100", "Holy | 100", "Death | 100",
            "Fire | 110", "Energy | 100", "Ice | 0", "Earth | 100", "Drown | 100", "Life drain | 100", "Immunity",
            "Paralysable | Yes", "Sees invisible | No", "Loot", "meat\n[1 to 3]\nChance: 45.00%"), rows)
        // Tapping a loot row opens the item detail, whose title is the item's own capitalised
        // name.
        assertEquals("Meat", detail.tap(R.id.detailRecyclerView, "meat").title)
    }

    @Test
    fun job07NPCsByCity() {
        val main = launchMain()
        main.openDrawerEntry(R.id.drawer_menu_npc)
        assertEquals("NPCs", main.title)
        // NPCs appear under city headers, with both cities and names in alphabetical order.
        assertEquals(listOf("Carlin", "Elane", "Padreia", "Thais", "Baxter", "Frodo", "Gregor", "Muriel"),
            main.view<RecyclerView>(R.id.npcsRecyclerView).texts())
    }

    @Test
    fun job08NPCDetail() {
        val main = launchMain()
        main.openDrawerEntry(R.id.drawer_menu_npc)
        val detail = main.tap(R.id.npcsRecyclerView, "Frodo")
        assertEquals("Frodo", detail.title)
        assertEquals(listOf("Geographical", "City | Thais", "Occupational", "Job | Tavern keeper", "Buys",
            "ham\n2 gp", "Sells", "ham\n8 gp", "meat\n5 gp"),
            detail.view<RecyclerView>(R.id.detailRecyclerView).texts())
        assertEquals("Meat", detail.tap(R.id.detailRecyclerView, "meat").title)
    }

    @Test
    fun job09SpellsByVocation() {
        val main = launchMain()
        main.openDrawerEntry(R.id.drawer_menu_spells)
        assertEquals("Spells", main.title)
        // Spells are grouped by vocation, so a spell several vocations learn, such as Light
        // Healing, appears under each.
        assertEquals(listOf("Knight", "Light Healing", "Wound Cleansing", "Paladin", "Conjure Arrow", "Light Healing",
            "Sorcerer", "Energy Strike", "Light Healing", "Druid", "Energy Strike", "Ice Strike", "Light Healing"),
            main.view<RecyclerView>(R.id.gridRecyclerView).texts())
    }

    @Test
    fun job10SpellDetail() {
        val main = launchMain()
        main.openDrawerEntry(R.id.drawer_menu_spells)
        val detail = main.tap(R.id.gridRecyclerView, "Conjure Arrow")
        assertEquals("Conjure Arrow", detail.title)
        assertEquals(listOf("Usage", "Mana | 100", "Words | exevo con", "Cooldown | 2", "Requirements",
            "Vocation | Paladin", "Premium | No", "Promotion | No", "Level | 13", "Other", "Cost | 450", "Learn from",
            "Elane"), detail.view<RecyclerView>(R.id.detailRecyclerView).texts())
        // The teacher row opens that NPC's detail.
        assertEquals("Elane", detail.tap(R.id.detailRecyclerView, "Elane").title)
    }

    @Test
    fun spellDetailLeftForTheBackStackBeforeItsQueryReturnsShowsOnReturn() {
        val main = launchMain()
        main.openDrawerEntry(R.id.drawer_menu_spells)
        main.view<RecyclerView>(R.id.gridRecyclerView).rows() // the spell list's own query is done before the DB thread is held
        // Collects exceptions from the test thread, on which the main looper's work runs here. A
        // crash in a late callback then fails the assertion below instead of breaking the run.
        val crashes = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        val queryHeld = CountDownLatch(1)
        // Parks a task on the DB executor until the latch opens. Because the DB thread runs in
        // order, the spell detail's query queues behind it.
        CustomDispatchers.DB.executor.execute { queryHeld.await() }
        // With waiting on, tap would block on the held DB thread forever.
        val detail = main.tap(R.id.gridRecyclerView, "Conjure Arrow", waitForQueries = false) as AppCompatActivity
        // Replacing the detail fragment onto the back stack destroys its view while its query is
        // still pending.
        detail.supportFragmentManager.beginTransaction().replace(R.id.detailFrameLayout, Fragment()).addToBackStack(null).commit()
        detail.supportFragmentManager.executePendingTransactions()
        // Releases the held task, waits for the DB thread to finish the query, and then lets its
        // result reach the main looper while the fragment has no view.
        queryHeld.countDown()
        runBlocking(CustomDispatchers.DB) {}
        shadowIdle()
        // Restores the default handler before asserting, so later failures are reported normally.
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(listOf<Throwable>(), crashes)
        detail.supportFragmentManager.popBackStackImmediate()
        // Popping the stack rebuilds the view, and the list shows the answer that came while it
        // was away, ending with the teacher row.
        assertEquals("Elane", detail.view<RecyclerView>(R.id.detailRecyclerView).texts().last())
    }

    @Test
    fun job11WorldMapShowsLevel7() {
        val main = launchMain()
        main.openDrawerEntry(R.id.drawer_world_map)
        assertEquals("World map", main.title)
        val map = main.view<ZoomageView>(R.id.mapImageView)
        // The test waits for the view to get a drawable before reading the bitmap's width.
        waitUntil { map.drawable != null }
        assertEquals(64, (map.drawable as BitmapDrawable).bitmap.width)
    }

    @Test
    fun job12PartyLevelCalculator() {
        val main = launchMain()
        main.openDrawerEntry(R.id.drawer_menu_calculators)
        assertEquals("Calculators", main.title)
        // The results update as soon as the text is set, with no looper idling. The expected
        // bounds are two thirds and three halves of 100, rounded: 66.67 gives 67, and 150.
        main.view<EditText>(R.id.userLevelEditText).setText("100")
        assertEquals("67", main.view<TextView>(R.id.resultMinimumLevelTextView).text.toString())
        assertEquals("150", main.view<TextView>(R.id.resultMaximumLevelTextView).text.toString())
    }

    @Test
    fun job13RashidsWeek() {
        val main = launchMain()
        main.openDrawerEntry(R.id.drawer_menu_rashid)
        assertEquals("Rashid", main.title)
        val days = listOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")
        // Calendar counts Sunday as 1, so subtracting one indexes the list, which starts on
        // Sunday.
        assertEquals(days[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1],
            main.view<TextView>(R.id.todayTextView).text.toString())
        val rows = main.view<RecyclerView>(R.id.rashidRecyclerView).texts()
        // The table lists all seven days from Sunday, whatever today is.
        assertEquals(days, rows.map { it.substringBefore(" |") })
        assertEquals("Monday | Svargrond | Dankwart's tavern, south of the temple", rows[1])
    }

    @Test
    fun job15GlobalSearchOpensDetail() {
        val main = launchMain()
        main.search("ham")
        val results = main.view<RecyclerView>(R.id.mainSearchResults)
        // A result row pairs the name with the item's category group and weight.
        assertEquals(listOf("Ham | Plants, Animal Products, Food and Drink, 20.0 oz"), results.texts())
        assertEquals("Ham", main.tap(R.id.mainSearchResults, "Ham").title)
    }

    @Test
    fun job16Copyright() {
        val main = launchMain()
        main.openDrawerEntry(R.id.copyright)
        assertEquals("Copyright", main.title)
        // The fragment's root view is the TextView itself, so the notice is read straight from it.
        assertEquals(main.getString(R.string.copyright_notice),
            (main.supportFragmentManager.findFragmentById(R.id.main_content_frame)!!.view as TextView).text.toString())
    }

    @Test
    fun job17DrawerAndBack() {
        val main = launchMain()
        main.openDrawerEntry(R.id.drawer_menu_npc)
        assertEquals("NPCs", main.title)
        main.onBackPressed()
        // Going back from a drawer screen returns to item categories rather than leaving, and the
        // swap completes only after idling, hence the wait.
        waitUntil { main.supportFragmentManager.findFragmentById(R.id.main_content_frame) is ItemCategoriesFragment }
        assertEquals("Item categories", main.title)
        // A second back on the start screen finishes the activity.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
