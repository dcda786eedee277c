/*
 * Shows one creature's details in a three-column grid. The creature id travels in the fragment
 * arguments set by newInstance. onViewCreated injects the DAO, then a view-lifecycle coroutine
 * loads the creature, sets the activity title, builds detail items through CreatureViewModel and
 * binds them with DetailAdapter. Unlike BaseFragment subclasses, it injects itself directly.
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
import data.database.dao.CreatureDao
import javax.inject.Inject
import kotlinx.coroutines.launch
import util.TibiaApplication
import view.list.DetailSpanSizeLookup
import view.list.ReferenceClickListener
import view.list.adapter.DetailAdapter
import view.model.CreatureViewModel

class CreatureDetailFragment : DisposableFragment() {

    @Inject
    lateinit var creaturesDao: CreatureDao

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before the launch below, since creaturesDao is lateinit and reading
        // it unset throws.
        TibiaApplication.graph.inject(this)

        // A fragment created without newInstance has no arguments and fails here. A missing key
        // yields 0.
        val creatureId = arguments!!.getInt(creatureIdKey)

        viewLifecycleOwner.lifecycleScope.launch {
            val creature = creaturesDao.getCreature(creatureId)
            activity?.title = creature.title

            val adapterItems = CreatureViewModel(context!!, creature).detail()

            val referenceClickListener = ReferenceClickListener(activity!!)
            val itemsAdapter = DetailAdapter(adapterItems, referenceClickListener)
            val itemsLayoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            // The column count 3 goes to both the layout manager and the lookup and must stay the
            // same in both.
            itemsLayoutManager.spanSizeLookup = DetailSpanSizeLookup(itemsAdapter, 3)
            view.findViewById<RecyclerView>(R.id.detailRecyclerView).apply {
                layoutManager = itemsLayoutManager
                adapter = itemsAdapter
            }
        }
    }

    companion object {
        const val creatureIdKey = "creatureIdKey"

        /**
         * Stores the id under creatureIdKey, which onViewCreated reads back.
         */
        fun newInstance(creatureId: Int): CreatureDetailFragment {
            val fragment = CreatureDetailFragment()
            fragment.arguments = Bundle().apply {
                putInt(creatureIdKey, creatureId)
            }

            return fragment
        }
    }
}
