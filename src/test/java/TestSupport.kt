import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.zendarix.tibiaandroid.R
import coroutine.CustomDispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import view.activity.MainActivity

fun shadowIdle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [done] holds; the DAOs answer on their own thread. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowIdle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(5)
    }
}

/** Lays the list out tall enough for every row and returns the rows. */
fun RecyclerView.rows(): List<View> {
    waitUntil { (adapter?.itemCount ?: 0) > 0 }
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50_000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 50_000)
    return (0 until childCount).map { getChildAt(it) }
}

/** The texts of a row's TextViews, joined with " | ". */
fun View.text(): String = when (this) {
    is TextView -> text.toString()
    is ViewGroup -> (0 until childCount).map { getChildAt(it).text() }.filter { it.isNotEmpty() }.joinToString(" | ")
    else -> ""
}

fun RecyclerView.texts() = rows().map { it.text() }

/** The first view in this tree, itself included, that [matches]. */
fun View.find(matches: (View) -> Boolean): View? = if (matches(this)) this
    else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(matches) } }

fun <T : View> Activity.view(id: Int): T = findViewById(id)

fun launchMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** Taps a drawer entry as a user would and waits for the new screen's view. */
fun MainActivity.openDrawerEntry(id: Int) {
    view<NavigationView>(R.id.navigationView).menu.performIdentifierAction(id, 0)
    waitUntil { supportFragmentManager.findFragmentById(R.id.main_content_frame)?.view != null }
}

/**
 * Taps the first row of a list that shows [text] and starts the activity that the tap asked for. Unless
 * [waitForQueries] is false, the queries that the new screen started have answered when this returns.
 */
fun Activity.tap(listId: Int, text: String, waitForQueries: Boolean = true): Activity {
    view<RecyclerView>(listId).rows().first { text in it.text() }.performClick()
    val intent = shadowOf(this).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    val target = Class.forName(intent.component!!.className) as Class<Activity>
    val started = Robolectric.buildActivity(target, intent).setup().get()
    if (waitForQueries) {
        runBlocking(CustomDispatchers.DB) {} // the DB thread runs in order, so the screen's queries are done
        shadowIdle()
    }
    return started
}

/** Presses the action bar's search icon and types [query] into the search view. */
fun MainActivity.search(query: String) {
    findViewById<View>(R.id.mainActivityMenuSearch).performClick()
    shadowIdle()
    (window.decorView.find { it is SearchView } as SearchView).setQuery(query, false)
}

/** The titles that PreviewActivity puts in its options menu. */
fun Activity.menuTitles(): List<String> {
    val menu = RoboMenu(this)
    onPrepareOptionsMenu(menu)
    return (0 until menu.size()).map { menu.getItem(it).title.toString() }
}

/** Picks a menu entry and waits for the list to be rebuilt. */
fun Activity.pick(menuId: Int, listId: Int): List<String> {
    val list = view<RecyclerView>(listId)
    val old = list.adapter
    shadowOf(this).clickMenuItem(menuId)
    waitUntil { list.adapter !== old }
    return list.texts()
}
