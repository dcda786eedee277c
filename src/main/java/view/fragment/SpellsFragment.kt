/*
 * Lists spells grouped by vocation in a three-column grid. In a coroutine tied to the view, it
 * queries the DAO once per vocation. createCellsFromSpells turns each result into a header cell
 * plus one grid cell per spell, and the four groups are joined in the order knight, paladin,
 * sorcerer, druid. The flat list then backs a GridAdapter whose span sizes come from
 * GridSpanSizeLookup.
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
import data.database.entity.Spell
import data.model.GridItem

import injection.ApplicationComponent

import javax.inject.Inject

import kotlinx.coroutines.launch

import view.list.GridHeader
import view.list.GridSpanSizeLookup
import view.list.ReferenceClickListener
import view.list.adapter.GridAdapter
import view.model.SpellViewModel

class SpellsFragment : BaseFragment() {

    /**
     * Set by injectComponent; spellsDao must not be read before that call.
     */
    @Inject
    lateinit var spellsDao: SpellDao

    override var titleId = R.string.spells_title

    override fun injectComponent(component: ApplicationComponent) {
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_grid, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // The four queries run one after another inside the same coroutine, and the grid is
            // built only after all of them have returned.
            val knights = spellsDao.getKnightSpells()
            val paladins = spellsDao.getPaladinSpells()
            val sorcerers = spellsDao.getSorcererSpells()
            val druids = spellsDao.getDruidSpells()

            // For example, two knight spells and one paladin spell give header, cell, cell,
            // header, cell, followed by the sorcerer and druid groups; a vocation with no spells
            // still adds its header.
            val cellList = listOf(
                createCellsFromSpells(
                    getString(R.string.knight),
                    knights
                ),
                createCellsFromSpells(
                    getString(R.string.paladin),
                    paladins
                ),
                createCellsFromSpells(
                    getString(R.string.sorcerer),
                    sorcerers
                ),
                createCellsFromSpells(
                    getString(R.string.druid),
                    druids
                )
            ).flatten()

            // The coroutine ends with the view, so the fragment is still attached here.
            val referenceClickListener = ReferenceClickListener(activity!!)

            val adapter =
                GridAdapter(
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
            // The span count passed here matches the layout manager's 3, so both need changing
            // together.
            layoutManager.spanSizeLookup =
                GridSpanSizeLookup(
                    adapter,
                    3
                )

            requireView().findViewById<RecyclerView>(R.id.gridRecyclerView).layoutManager =
                layoutManager
            requireView().findViewById<RecyclerView>(R.id.gridRecyclerView).adapter = adapter
        }
    }

    // A header cell followed by one grid cell per spell
    private fun createCellsFromSpells(headerName: String, spells: List<Spell>): List<GridItem> {
        // The header is wrapped in a one-element list so it can be flattened in front of the spell
        // cells.
        val list = listOf<GridItem>(GridHeader(headerName))
        val spellList = spells.map { SpellViewModel(context!!, it).gridCell() }
        return listOf(list, spellList).flatten()
    }

    companion object {
        fun newInstance(): SpellsFragment {
            return SpellsFragment()
        }
    }
}
