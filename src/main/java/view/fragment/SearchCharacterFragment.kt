/*
 * Looks up a character by name through an HTTP service and shows the returned profile's attributes
 * as a list, or a not-found message with an explanation. A search starts from the keyboard's
 * editor action, or on resume from whatever name is already typed. searchChar shows a progress
 * state, enqueues the call and keeps it in searchCall; the callback then stops the progress state
 * and shows either the results or the failure. onDestroyView cancels the kept call so a late
 * answer does not reach a view that is gone, and the editor listener lives only between onResume
 * and onPause.
 */
package view.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zendarix.tibiaandroid.R
import data.model.CharacterProfile
import injection.ApplicationComponent
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import service.CharacterService
import view.list.ItemDecorator
import view.list.adapter.CharacterDataAdapter

class SearchCharacterFragment : BaseFragment() {

    @Inject
    lateinit var characterService: CharacterService

    override var titleId: Int = R.string.main_drawer_character_search

    /** The request under way, cancelled with the view that would show its answer. */
    private var searchCall: Call<CharacterProfile>? = null

    override fun injectComponent(component: ApplicationComponent) {
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_character, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.invalidateOptionsMenu()
        requireView().findViewById<RecyclerView>(R.id.characterRecyclerView).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Each search sets a new adapter; the decoration stays with the list.
        requireView().findViewById<RecyclerView>(R.id.characterRecyclerView)
            .addItemDecoration(ItemDecorator<CharacterDataAdapter>())
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<EditText>(R.id.characterNameEditText)
            .setOnEditorActionListener { _: TextView, _: Int, _: KeyEvent? ->
                search()
                // Returning true tells the EditText the action is handled, so no default action
                // follows. Any action id triggers a search, even when the name is empty.
                return@setOnEditorActionListener true
            }
        // Coming back to the screen with a name still typed repeats that search, so it reruns
        // after every pause.
        if (requireView().findViewById<EditText>(R.id.characterNameEditText).text.isNotEmpty()) {
            search()
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing the listener while paused means no search can start while the fragment is not
        // in front.
        requireView().findViewById<EditText>(R.id.characterNameEditText)
            .setOnEditorActionListener(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        searchCall?.cancel()
    }

    private fun search() {
        val name = requireView().findViewById<EditText>(R.id.characterNameEditText).text.toString()
        searchChar(name)
        dismissKeyboard(requireView().findViewById(R.id.characterNameEditText))
    }

    private fun searchChar(characterName: String) {
        startProgressBar()
        // On Android, Retrofit runs these callbacks on the main thread, which lets them touch the
        // views directly.
        characterService.getCharacterProfile(characterName)
            .also { searchCall = it }
            .enqueue(object : Callback<CharacterProfile> {

                override fun onFailure(call: Call<CharacterProfile>, t: Throwable) {
                    // A cancelled call has no view left to show it.
                    if (call.isCanceled) return
                    stopProgressBar()
                    showFailedSearch()

                }

                override fun onResponse(
                    call: Call<CharacterProfile>,
                    response: Response<CharacterProfile>
                ) {
                    // body() is null when the HTTP status is not successful, so a not-found reply
                    // or a server error also takes the failure path.
                    val characterProfile = response.body()
                    // stopProgressBar hides the explanation text, so showFailedSearch must run
                    // after it to show the explanation again.
                    stopProgressBar()
                    if (characterProfile == null) {
                        showFailedSearch()
                    } else {
                        showSearchResults(characterProfile)
                    }
                }
            })
    }

    fun showSearchResults(characterProfile: CharacterProfile) {
        // Each result gets a fresh adapter, which replaces the previous profile's list.
        requireView().findViewById<RecyclerView>(R.id.characterRecyclerView)?.adapter =
            CharacterDataAdapter(characterProfile.getAttributesList())
        requireView().findViewById<RecyclerView>(R.id.characterRecyclerView)?.visibility =
            View.VISIBLE
    }

    fun showFailedSearch() {
        showCharacterNotFoundToast()
        requireView().findViewById<TextView>(R.id.searchExplanationTextView)?.visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(R.id.searchExplanationTextView)?.text =
            getString(R.string.search_character_search_explanation)
    }

    private fun showCharacterNotFoundToast() {
        showMessageShort(
            R.string.search_character_cant_find_char
        )
    }

    private fun startProgressBar() {
        // Hides the last result and reuses the explanation text as a searching label until the
        // callback answers.
        requireView().findViewById<RecyclerView>(R.id.characterRecyclerView).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.searchExplanationTextView).visibility =
            View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.searchExplanationTextView).text =
            activity!!.resources.getString(
                R.string.search_character_searching
            )
    }

    fun stopProgressBar() {
        // Leaves the list as it is; showSearchResults or showFailedSearch decides what shows next.
        requireView().findViewById<TextView>(R.id.searchExplanationTextView)?.visibility =
            View.GONE
        requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
    }

    companion object {
        fun newInstance(): SearchCharacterFragment {
            return SearchCharacterFragment()
        }
    }

}
