/*
 * Shows the creatures or items of one reference type, read from the database, and lets the user
 * re-sort them from the options menu. onCreate reads the data type and reference from extras
 * written by newIntent. It then calls a setup function, which loads rows in a coroutine, records
 * the sortable properties and rebuilds the list. Invalidating the menu makes onPrepareOptionsMenu
 * add those properties. Choosing one stores it in sortBy and reloads sorted rows.
 */
package view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zendarix.tibiaandroid.R
import data.database.DataType
import data.database.dao.CreatureDao
import data.database.dao.ItemDao
import data.database.entity.Creature
import data.model.PreviewItem
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_preview.*
import kotlinx.coroutines.launch
import util.CreatureComparator
import util.ItemComparator
import util.StringsHelper
import util.TibiaApplication
import view.list.ItemDecorator
import view.list.ReferenceClickListener
import view.list.adapter.PreviewAdapter
import view.model.CreatureViewModel
import view.model.ItemViewModel
import java.util.Locale

@Suppress("DEPRECATION")
class PreviewActivity : BaseActivity() {

    @Inject
    lateinit var creaturesDao: CreatureDao

    @Inject
    lateinit var itemsDao: ItemDao

    private lateinit var stringsHelper: StringsHelper
    /**
     * Holds the last chosen property: an item attribute key, or for creatures the text of the
     * chosen menu item's string resource.
     */
    private var sortBy: String? = null
    /**
     * Each pair is an attribute key and a string resource id; the id serves as both menu item id
     * and title.
     */
    private var menuItems = listOf<Pair<String, Int>>()
    private var menuCreatures = listOf<Int>()
    /**
     * The first sort passes true; choosing the same property again toggles it.
     */
    private var reverseSorting = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)
        // Each sort rebuilds the list's adapter; the decoration stays with the list.
        previewRecyclerView.addItemDecoration(ItemDecorator<PreviewAdapter>())
        TibiaApplication.graph.inject(this)
        stringsHelper = StringsHelper(this)
        // Both extras come from newIntent; the !! throws if either is absent.
        val dataType = intent.getStringExtra(dataTypeKey)!!
        val referenceType = intent.getStringExtra(referenceKey)!!
        title = referenceType.capitalize(Locale.getDefault())
        // valueOf throws for a name that matches no constant, and any constant other than these
        // two reaches the throwing else branch.
        when (DataType.valueOf(dataType)) {
            DataType.CREATURE_TYPE -> setupCreatures(referenceType, sortByProperty = null)
            DataType.ITEM_TYPE -> setupItems(referenceType, sortByProperty = null)
            else -> throw Exception()
        }
    }

    private fun setupCreatures(reference: String, sortByProperty: String?) {
        lifecycleScope.launch {
            // The query runs on every call, so each re-sort reloads from the database before
            // sorting.
            var creatures: List<Creature> = creaturesDao.getAllByType(reference)
            if (sortByProperty != null) {
                creatures = creatures.sortedWith(CreatureComparator(sortByProperty, reverseSorting))
            }
            // Creatures always offer the same two properties, whatever rows were loaded.
            setupMenu(listOf(R.string.health, R.string.experience))
            setupRecyclerView(creatures.map { CreatureViewModel(this@PreviewActivity, it).previewCell() })
        }
    }

    private fun setupItems(reference: String, sortByProperty: String?) {
        lifecycleScope.launch {
            var items = itemsDao.getAllByType(reference)
            if (sortByProperty != null) {
                items = items.sortedWith(ItemComparator(sortByProperty, reverseSorting))
            }
            // Item properties are derived from the loaded items, so different reference types can
            // offer different entries.
            setupMenu(ItemComparator.getComparableAttributes(stringsHelper, items))
            setupRecyclerView(items.map { ItemViewModel(this@PreviewActivity, it).previewCell() })
            invalidateOptionsMenu()
        }
    }

    private fun setupMenu(properties: List<Int>) {
        menuCreatures = properties
        invalidateOptionsMenu()
    }

    private fun setupMenu(properties: Set<Pair<String, Int>>) {
        menuItems = properties.toList()
        invalidateOptionsMenu()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // This runs on every invalidation and the menu keeps earlier entries, so ids already
        // present are skipped. Items are ordered by key, and that index becomes the menu order.
        menuItems.sortedBy { it.first }.forEachIndexed { index, resource ->
            if (!propertyAlreadyInMenu(menu, resource.second)) {
                menu.add(0, resource.second, index, resource.second)
            }
        }
        menuCreatures.forEach { resource ->
            if (!propertyAlreadyInMenu(menu, resource)) {
                // All creature entries share order value 1.
                menu.add(0, resource, 1, resource)
            }
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val referenceType = intent.getStringExtra(referenceKey)!!
        // Item ids are checked first. Any other selection is treated as a creature property: its
        // id is resolved with getString, and CreatureComparator receives that text.
        val comparedIdentifier = menuItems.firstOrNull { it.second == item.itemId }
        if (comparedIdentifier != null) {
            if (comparedIdentifier.first == sortBy) {
                reverseSorting = !reverseSorting
            }
            sortBy = comparedIdentifier.first
            setupItems(referenceType, sortBy)
        } else {
            val stringIdentifier = getString(item.itemId)
            if (stringIdentifier == sortBy) {
                reverseSorting = !reverseSorting
            }
            sortBy = stringIdentifier
            setupCreatures(referenceType, sortBy)
        }
        return super.onOptionsItemSelected(item)
    }

    private fun propertyAlreadyInMenu(menu: Menu, propertyId: Int): Boolean = menu.findItem(propertyId) != null

    private fun setupRecyclerView(previewCells: List<PreviewItem>) {
        // Each load installs a new layout manager and adapter, replacing the previous ones.
        previewRecyclerView.layoutManager = LinearLayoutManager(this)
        previewRecyclerView.adapter = PreviewAdapter(previewCells, ReferenceClickListener(this))
    }

    companion object {
        private const val dataTypeKey = "dataType"
        private const val referenceKey = "referenceType"

        fun newIntent(context: Context, type: DataType, reference: String): Intent {
            val intent = Intent(context, PreviewActivity::class.java)
            // The enum name is stored so that onCreate can restore it with valueOf.
            intent.putExtra(dataTypeKey, type.name)
            intent.putExtra(referenceKey, reference)
            return intent
        }
    }
}
