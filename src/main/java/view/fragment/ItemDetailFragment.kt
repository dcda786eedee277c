/*
 * Shows the detail of one item as a three-column grid. newInstance stores the item id in the
 * arguments. onViewCreated injects the DAO, reads the id and loads the item in a coroutine scoped
 * to the view. It then sets the activity title and lets ItemViewModel build the rows that
 * DetailAdapter shows.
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
import data.database.dao.ItemDao
import javax.inject.Inject
import kotlinx.coroutines.launch
import util.TibiaApplication
import view.list.DetailSpanSizeLookup
import view.list.ReferenceClickListener
import view.list.adapter.DetailAdapter
import view.model.ItemViewModel

class ItemDetailFragment : DisposableFragment() {
    companion object {
        /**
         * The same key is written by newInstance and read in onViewCreated, so renaming it affects
         * both.
         */
        const val itemIdKey = "itemIdKey"
        fun newInstance(itemId: Int): ItemDetailFragment {
            return ItemDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(itemIdKey, itemId)
                }
            }
        }
    }

    @Inject
    lateinit var itemsDao: ItemDao

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must run before the coroutine starts, because itemsDao is lateinit and is read
        // inside it.
        TibiaApplication.graph.inject(this)
        val arguments = arguments!!
        // getInt returns 0 when the key is absent, for example when the fragment was not built
        // through newInstance.
        val itemId = arguments.getInt(itemIdKey)

        viewLifecycleOwner.lifecycleScope.launch {
            val item = itemsDao.getItem(itemId)
            // With the safe call, the title is simply skipped if the fragment has no activity at
            // that moment.
            activity?.title = item.title
            val viewModel = ItemViewModel(context!!, item)
            val data = viewModel.detail()
            val gridAdapter = DetailAdapter(data, ReferenceClickListener(activity!!))
            val gridLayoutManager =
                GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            // The lookup is given the same column count as the layout manager and must stay in
            // step with it.
            gridLayoutManager.spanSizeLookup = DetailSpanSizeLookup(gridAdapter, 3)

            // The view is fetched only after the item loads, and the coroutine is cancelled with
            // the view, so it still exists here.
            val recyclerView: RecyclerView = requireView().findViewById(R.id.detailRecyclerView)
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.adapter = gridAdapter
        }
    }
}
