import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds; the DAOs answer on their own thread. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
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

fun <T : View> Activity.view(id: Int): T = findViewById(id)
