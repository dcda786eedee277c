/*
 * Shows a three-column grid of item types, grouped under a header for each item class, where each
 * cell opens a preview of its type. The DAO is injected through injectComponent. onViewCreated
 * then queries the types in a coroutine tied to the view's lifecycle. It flattens the groups into
 * one list of headers and cells, and attaches the adapter and layout manager only once that list
 * is ready.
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
import data.database.dao.ItemDao
import data.database.entity.Item
import data.model.GridItem
import injection.ApplicationComponent
import kotlinx.coroutines.launch
import view.activity.PreviewActivity
import view.list.GridCell
import view.list.GridHeader
import view.list.GridSpanSizeLookup
import view.list.ReferenceClickListener
import view.list.adapter.GridAdapter
import javax.inject.Inject

class ItemCategoriesFragment : BaseFragment() {
    override var titleId: Int = R.string.main_drawer_item_categories

    /**
     * Declared lateinit, so injectComponent must have filled it before onViewCreated reads it, or
     * the access throws.
     */
    @Inject
    lateinit var itemsDao: ItemDao

    companion object {
        fun newInstance(): ItemCategoriesFragment {
            return ItemCategoriesFragment()
        }
    }

    override fun injectComponent(component: ApplicationComponent) {
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_grid, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            val items = itemsDao.getTypes()
            // Each item class becomes a header followed by its items
            val categories: List<GridItem> = items.groupBy { it.itemClass }.flatMap {
                listOf(it.key) + it.value
            }.map {
                // The flattened list mixes keys and items, so anything that is not an Item is a
                // group key and becomes a header.
                when(it) {
                    is Item -> gridCellFromItem(it)
                    else -> GridHeader(it as String)
                }
            }
            val gridAdapter = GridAdapter(categories, ReferenceClickListener(activity!!))
            val gridLayoutManager =
                GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            // The lookup gets the adapter and the same column count as the layout manager, so both
            // threes must change together.
            gridLayoutManager.spanSizeLookup = GridSpanSizeLookup(gridAdapter, 3)
            // The view is only reached after the query returns; the coroutine ends with the view,
            // so it is still there.
            val recyclerView: RecyclerView = requireView().findViewById(R.id.gridRecyclerView)
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.adapter = gridAdapter
        }
    }

    /**
     * The item's type is both the cell text and the preview key, and a null type throws here.
     */
    private fun gridCellFromItem(item: Item): GridCell {
        return GridCell(
            text = item.type!!,
            image = item.image,
            intent = intentForItem(item)
        )
    }

    /**
     * Builds an intent that previews the item type, keyed by its type string under ITEM_TYPE.
     */
    private fun intentForItem(item: Item) = PreviewActivity.newIntent(
        context!!,
        DataType.ITEM_TYPE,
        item.type!!
    )
}
