import androidx.recyclerview.widget.RecyclerView
import com.zendarix.tibiaandroid.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import view.activity.MainActivity

/**
 * The app's start under Robolectric: launches MainActivity and prints its first screen.
 * Run it with `mvn -B test -Dtest=AppStart`; its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val grid = activity.view<RecyclerView>(R.id.gridRecyclerView)
        waitUntil { grid.adapter != null }
        println("== ${activity.title}")
        grid.texts().forEach { println(it) }
    }
}
