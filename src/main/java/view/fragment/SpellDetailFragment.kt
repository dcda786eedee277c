/*
 * Shows one spell's details in a three-column grid. newInstance stores the spell id in the
 * arguments. onViewCreated injects the DAO and reads that id back. A coroutine tied to the view
 * then loads the spell, sets the activity title to its name, builds detail cells through
 * SpellViewModel, and attaches a DetailAdapter and GridLayoutManager to the RecyclerView.
 * Injection must happen before the coroutine starts, because spellsDao is lateinit.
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

import data.database.dao.SpellDao

import javax.inject.Inject

import kotlinx.coroutines.launch

import util.TibiaApplication

import view.list.DetailSpanSizeLookup
import view.list.ReferenceClickListener
import view.list.adapter.DetailAdapter
import view.model.SpellViewModel

class SpellDetailFragment : DisposableFragment() {

    /**
     * Filled by TibiaApplication.graph.inject in onViewCreated; reading it before that call
     * throws.
     */
    @Inject
    lateinit var spellsDao: SpellDao

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        TibiaApplication.graph.inject(this)

        // Only a null arguments bundle gives -1; a bundle that lacks the key yields
        // Bundle.getInt's default of 0, and either value goes to the DAO unchanged.
        val spellId = arguments?.getInt(spellIdKey) ?: -1

        viewLifecycleOwner.lifecycleScope.launch {
            val spell = spellsDao.getSpellById(spellId)

            activity?.title = spell.name

            // The coroutine ends with the view, so the fragment is still attached when the query
            // returns.
            val cellList = SpellViewModel(context!!, spell).detail()
            val referenceClickListener = ReferenceClickListener(activity!!)

            val adapter =
                DetailAdapter(
                    cellList,
                    referenceClickListener
                )
            val layoutManager =
                GridLayoutManager(
                    context,
                    3,
                    RecyclerView.VERTICAL,
                    false
                )
            // The lookup gets the same span count of 3 as the layout manager, so change both
            // together.
            layoutManager.spanSizeLookup =
                DetailSpanSizeLookup(
                    adapter,
                    3
                )

            requireView().findViewById<RecyclerView>(R.id.detailRecyclerView).layoutManager =
                layoutManager
            requireView().findViewById<RecyclerView>(R.id.detailRecyclerView).adapter = adapter
        }
    }

    companion object {
        const val spellIdKey = "spellId"

        /**
         * Packs spellId under spellIdKey, which onViewCreated reads back.
         */
        fun newInstance(spellId: Int): SpellDetailFragment {
            val fragment = SpellDetailFragment()
            val args = Bundle()
            args.putInt(spellIdKey, spellId)
            fragment.arguments = args
            return fragment
        }
    }
}
