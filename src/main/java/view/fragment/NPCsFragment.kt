/*
 * Loads every NPC from the database, groups them by city and shows them in a three-column grid
 * where each city's name heads its own run of NPC cells. The load runs in a coroutine tied to the
 * view's lifecycle, so it stops with the view. The layout manager and adapter are attached to the
 * list only after the load finishes.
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
import data.database.entity.NPC
import injection.ApplicationComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import view.list.GridSpanSizeLookup
import view.list.ReferenceClickListener
import view.list.adapter.GridAdapter
import view.model.NPCViewModel
import view.list.GridHeader

class NPCsFragment : BaseFragment() {

    @Inject
    lateinit var npcsDao: NPCDao

    override var titleId: Int = R.string.npcs_title

    override fun injectComponent(component: ApplicationComponent) {
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_npcs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Within each city, NPCs keep the order they come back from the query; only the cities
            // are sorted below.
            val group = npcsDao.getAll().groupBy { it.city }
            val spanCount = 3

            // Each city becomes a header followed by its NPCs
            val gridData = group.entries
                .asSequence()
                .sortedBy { it.key }
                .map {
                    // Every city key must be non-null here, because a null one throws. For cities
                    // Thais and Carlin the rows come out as the Carlin header, Carlin's NPCs, the
                    // Thais header, then Thais's NPCs.
                    mutableListOf<Any>(it.key!!).apply {
                        addAll(it.value)
                    }
                }
                .flatten()
                .map {
                    // Headers and cells share one list of Any, and anything that is not an NPC is
                    // taken to be a city name. NPCs whose gridCell() gives null are dropped by
                    // filterNotNull.
                    when (it) {
                        is NPC -> NPCViewModel(context!!, it).gridCell()
                        else -> GridHeader(it as String)
                    }
                }
                .filterNotNull()
                .toList()

            val adapter = GridAdapter(gridData, ReferenceClickListener(activity!!))
            val layoutManager =
                GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false).apply {
                    // The lookup is given the adapter and the same span count of three that the
                    // grid was built with.
                    spanSizeLookup = GridSpanSizeLookup(adapter, spanCount)
                }
            requireView().findViewById<RecyclerView>(R.id.npcsRecyclerView).layoutManager =
                layoutManager
            requireView().findViewById<RecyclerView>(R.id.npcsRecyclerView).adapter = adapter

        }

    }


    companion object {
        fun newInstance(): NPCsFragment {
            return NPCsFragment()
        }
    }
}
