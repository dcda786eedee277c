/*
 * Shows every creature type in a three-column grid, grouped by creature class. A coroutine tied to
 * the view lifecycle loads the types from CreatureDao and interleaves one header per class with
 * cells for that class's creatures. It then hands the list to setupRecyclerView. Each cell carries
 * a PreviewActivity intent for its type, handled through ReferenceClickListener.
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
import data.database.DataType
import data.database.dao.CreatureDao
import data.database.entity.Creature
import data.model.GridItem
import injection.ApplicationComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import view.activity.PreviewActivity
import view.list.GridCell
import view.list.GridHeader
import view.list.GridSpanSizeLookup
import view.list.ReferenceClickListener
import view.list.adapter.GridAdapter

class CreatureClassesFragment : BaseFragment() {

    /**
     * Set by component.inject in injectComponent, which BaseFragment runs before the load below
     * starts.
     */
    @Inject
    lateinit var creaturesDao: CreatureDao

    override var titleId: Int = R.string.creature_classes_title

    override fun injectComponent(component: ApplicationComponent) {
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_grid, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Each creature class becomes a header followed by its creatures
            val creatures = creaturesDao.getTypes()
                .groupBy { it.creatureClass }
                .map { listOf(listOf(it.key), it.value) }
                .flatten()
                .flatten()
                .map {
                    // Group keys and Creature values share one list, so a type check tells them
                    // apart. For example, class A with [x, y] and class B with [z] flatten to A,
                    // x, y, B, z.
                    if (it is Creature) {
                        val title = it.type!!
                        GridCell(title, it.image, PreviewActivity.newIntent(
                            context!!, DataType.CREATURE_TYPE, it.type
                        ))
                    } else {
                        // Any element that is not a Creature is a class key, shown through its
                        // toString.
                        GridHeader(it.toString())
                    }
                }

            setupRecyclerView(creatures)
        }
    }

    private fun setupRecyclerView(creatures: List<GridItem>) {

        val referenceClickListener = ReferenceClickListener(activity!!)
        val creatureAdapter = GridAdapter(creatures, referenceClickListener)
        val creatureLayoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        // The lookup gets the adapter and the same column count of 3 as the layout manager, so the
        // two must change together.
        creatureLayoutManager.spanSizeLookup = GridSpanSizeLookup(creatureAdapter, 3)
        view!!.findViewById<RecyclerView>(R.id.gridRecyclerView).apply {
            layoutManager = creatureLayoutManager
            adapter = creatureAdapter
        }
    }

    companion object {

        fun newInstance() = CreatureClassesFragment()
    }
}
