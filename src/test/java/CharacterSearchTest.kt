/*
 * Drives the character search screen end to end over HTTP. A companion object starts a local
 * back-end process once for the class and publishes its address in the backend.url system
 * property. Each test opens the screen from the drawer, submits a name, then waits for either the
 * result list or the snackbar. The cases are a found profile, an unknown or empty name, and a
 * search cut short by recreating the activity.
 */
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zendarix.tibiaandroid.R
import java.io.File
import java.net.ServerSocket
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import view.activity.MainActivity

/** Job 14: the character search screen against the back end stand-in of stubs/, run on localhost. */
@RunWith(RobolectricTestRunner::class)
class CharacterSearchTest {

    companion object {
        private lateinit var backEnd: Process

        @BeforeClass @JvmStatic
        fun startBackEnd() {
            // Port 0 makes the system pick a free port; the socket is closed at once so the back
            // end can bind that number.
            val port = ServerSocket(0).use { it.localPort }
            // Runs the Java source file directly with the same JVM as the tests, with its error
            // output merged into the stream read below.
            backEnd = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path,
                "stubs/CharacterBackend.java", port.toString()).redirectErrorStream(true).start()
            // Blocks until the back end prints its first line, which it does only after its server
            // has started, so no request comes before it listens.
            backEnd.inputStream.bufferedReader().readLine()
            // The property is set only once the server is up.
            System.setProperty("backend.url", "http://127.0.0.1:$port")
        }

        @AfterClass @JvmStatic
        fun stopBackEnd() {
            backEnd.destroy()
        }
    }

    /**
     * Uses the given activity, or a fresh one, and submits through the keyboard's search action.
     * It returns without waiting for the answer, so callers wait themselves.
     */
    private fun searchFor(name: String, main: MainActivity = launchMain()): MainActivity {
        main.openDrawerEntry(R.id.drawer_menu_search_character)
        assertEquals("Character search", main.title)
        main.view<EditText>(R.id.characterNameEditText).apply { setText(name) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return main
    }

    @Test
    fun job14FoundProfileIsListed() {
        val list = searchFor("Mira Fenwood").view<RecyclerView>(R.id.characterRecyclerView)
        // The list only counts as shown once it is visible and has an adapter.
        waitUntil { list.visibility == View.VISIBLE && list.adapter != null }
        assertEquals(listOf("Name | Mira Fenwood", "Sex | female", "Vocation | Elder Druid", "Level | 145",
            "Achievement points | 310", "World | Secura", "Residence | Carlin", "Last login | 2026-11-28 09:05:44",
            "Account status | Premium Account", "Former name | -", "Former world | -",
            "Guild membership | Leader of the Green Circle", "Comment | Healer."), list.texts())
    }

    @Test
    fun unknownNameAndEmptyFieldShowSnackbarAndExplanation() {
        // An empty field goes down the same path as an unknown name.
        for (name in listOf("Nobody Here", "")) {
            val main = searchFor(name)
            val explanation = main.view<TextView>(R.id.searchExplanationTextView)
            // The snackbar is searched for in the whole window by its text view's id, and its text
            // is read only once it exists.
            waitUntil { main.window.decorView.find { it.id == com.google.android.material.R.id.snackbar_text } != null }
            assertEquals("Character not found",
                (main.window.decorView.find { it.id == com.google.android.material.R.id.snackbar_text } as TextView).text)
            assertEquals(View.VISIBLE, explanation.visibility)
            assertEquals(main.getString(R.string.search_character_search_explanation), explanation.text.toString())
            // No adapter means no list was ever filled for this search.
            assertNull(main.view<RecyclerView>(R.id.characterRecyclerView).adapter)
        }
    }

    @Test
    fun rotatingBeforeTheAnswerCancelsTheSearchAndANewOneShows() {
        // The controller is kept so that the same activity can be recreated.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        searchFor("Mira Fenwood", controller.get())
        // Recreating while the first request is still out; the search on the recreated activity
        // must then show its own answer.
        controller.recreate()
        val list = searchFor("Tobin Ash", controller.get()).view<RecyclerView>(R.id.characterRecyclerView)
        waitUntil { list.visibility == View.VISIBLE && list.adapter != null }
        assertEquals("Name | Tobin Ash", list.texts().first())
    }
}
