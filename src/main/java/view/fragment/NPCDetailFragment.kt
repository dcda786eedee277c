/*
 * Shows the detail of one NPC as a three-column grid. newInstance puts the NPC id in the
 * arguments. onViewCreated injects the DAO, reads that id and loads the NPC in a coroutine bound
 * to the view's lifecycle. It then titles the activity with the NPC and lets NPCViewModel produce
 * the rows that DetailAdapter displays.
 */
package view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zendarix.tibiaandroid.R
import data.database.dao.NPCDao
import javax.inject.Inject
import kotlinx.coroutines.launch
import util.TibiaApplication
import view.list.DetailSpanSizeLookup
import view.list.ReferenceClickListener
import view.list.adapter.DetailAdapter
import view.model.NPCViewModel

class NPCDetailFragment : DisposableFragment() {
    @Inject
    lateinit var npcsDao: NPCDao

    companion object {
        /**
         * The key that newInstance writes and onViewCreated reads, so the two always use the same
         * name.
         */
        const val npcIdKey = "npcIdKey"
        fun newInstance(npcId: Int): NPCDetailFragment {
            return NPCDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(npcIdKey, npcId)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return inflater.inflate(R.layout.fragment_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the lateinit npcsDao before the coroutine reads it, and reading it first would
        // throw.
        TibiaApplication.graph.inject(this)
        val arguments = arguments!!
        // A missing key yields 0 rather than an error, so the DAO is then asked for id 0.
        val npcId = arguments.getInt(npcIdKey)
        viewLifecycleOwner.lifecycleScope.launch {
            val npc = npcsDao.getNPC(npcId)
            // The safe call leaves the title unchanged when the fragment is not attached to an
            // activity.
            activity?.title = npc.title
            val viewModel = NPCViewModel(context!!, npc)
            // The view model turns the loaded NPC into the row data that the adapter renders.
            val data = viewModel.detail()
            val gridAdapter = DetailAdapter(data, ReferenceClickListener(activity!!))
            val gridLayoutManager =
                GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            // The lookup takes the adapter and the same three columns as the layout manager, so
            // the two counts must match.
            gridLayoutManager.spanSizeLookup = DetailSpanSizeLookup(gridAdapter, 3)

            // The view is fetched after the NPC loads; the coroutine ends with the view, so it
            // still exists.
            val recyclerView: RecyclerView = requireView().findViewById(R.id.detailRecyclerView)
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.adapter = gridAdapter
        }
    }
}
