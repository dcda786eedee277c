/*
 * Hosts the app's main screen: a navigation drawer swaps fragments into one content frame, a
 * search view in the action bar feeds a results list, and back presses are routed through drawer
 * and fragment state. onCreate builds the results adapter before the options menu exists, because
 * the query listener writes into that adapter. The drawer toggle is created in setupDrawer, then
 * kept in step by onPostCreate, onConfigurationChanged and onOptionsItemSelected. Each text change
 * cancels the previous search job and starts a new search whose results replace the list contents.
 */
package view.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.SearchView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.zendarix.tibiaandroid.R
import data.SearchManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import view.fragment.BaseFragment
import view.fragment.CalculatorsFragment
import view.fragment.CopyrightFragment
import view.fragment.CreatureClassesFragment
import view.fragment.ItemCategoriesFragment
import view.fragment.NPCsFragment
import view.fragment.RashidInformationFragment
import view.fragment.SearchCharacterFragment
import view.fragment.SpellsFragment
import view.fragment.WorldMapFragment
import view.list.ItemDecorator
import view.list.ReferenceClickListener
import view.list.adapter.SearchResultsAdapter

/**
 * Main application activity
 */
class MainActivity : BaseActivity() {

    /**
     * Assigned in setupDrawer during onCreate; every later lifecycle callback that touches it
     * depends on that having run first.
     */
    private lateinit var drawerToggle: ActionBarDrawerToggle
    /**
     * Assigned only when the options menu is inflated, so it is not available during onCreate.
     */
    private lateinit var searchView: SearchView
    private lateinit var searchResultsAdapter: SearchResultsAdapter
    /**
     * The most recent search coroutine. It stays null until the first query of two or more
     * characters.
     */
    private var searchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)
        setupSearchResults()
        setupDrawer()
        setupActionBar()
        setupFragmentManager()

        // Highlights the categories entry so the drawer selection matches the fragment shown at
        // start.
        findViewById<NavigationView>(R.id.navigationView).setCheckedItem(R.id.drawer_menu_item_categories)
        displayFragment(ItemCategoriesFragment.newInstance())
    }

    /**
     * Configure recycler view and items adapter for displaying search results
     */
    private fun setupSearchResults() {
        searchResultsAdapter = SearchResultsAdapter(ReferenceClickListener(this))
        findViewById<RecyclerView>(R.id.mainSearchResults).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.mainSearchResults).adapter = searchResultsAdapter
        // The results list is laid out vertically and uses the item decorator typed to this
        // adapter.
        findViewById<RecyclerView>(R.id.mainSearchResults).addItemDecoration(ItemDecorator<SearchResultsAdapter>())
    }

    /**
     * Configure action bar with home button as menu drawer toggle
     */
    private fun setupActionBar() {
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Configure drawer with navigation view listener and toggle for opening/closing
     */
    private fun setupDrawer() {
        // The toggle is registered as a drawer listener so the action bar indicator follows the
        // drawer as it opens and closes.
        drawerToggle = ActionBarDrawerToggle(
            this, findViewById<DrawerLayout>(R.id.drawerLayout), R.string.main_drawer_character_search, 0
        )
        findViewById<DrawerLayout>(R.id.drawerLayout).addDrawerListener(drawerToggle)
        findViewById<NavigationView>(R.id.navigationView).setNavigationItemSelectedListener(object :
            NavigationView.OnNavigationItemSelectedListener {
            // Returning true makes the tapped item appear selected in the navigation view.
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                displayFragment(fragmentForDrawerId(item.itemId))
                closeDrawer()
                return true
            }
        })
    }

    /**
     * Map menu drawer options to fragment for display
     */
    private fun fragmentForDrawerId(drawerId: Int): BaseFragment {
        // Any id not listed falls through to RashidInformationFragment, so a drawer entry missing
        // from this mapping still opens that screen.
        return when (drawerId) {
            R.id.drawer_menu_search_character -> {
                SearchCharacterFragment.newInstance()
            }
            R.id.drawer_menu_item_categories -> {
                ItemCategoriesFragment.newInstance()
            }
            R.id.drawer_menu_npc -> {
                NPCsFragment.newInstance()
            }
            R.id.drawer_menu_creature_classes -> {
                CreatureClassesFragment.newInstance()
            }
            R.id.drawer_menu_calculators -> {
                CalculatorsFragment.newInstance()
            }
            R.id.drawer_menu_spells -> {
                SpellsFragment.newInstance()
            }
            R.id.drawer_world_map -> {
                WorldMapFragment.newInstance()
            }
            R.id.copyright -> {
                CopyrightFragment.newInstance()
            }
            else -> {
                RashidInformationFragment.newInstance()
            }
        }
    }

    /**
     * Configure top menu with appropriate menu items and setup attach/detach listeners
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        // The cast requires the search menu item's action view to be a SearchView; any other view
        // type throws ClassCastException here.
        searchView = menu.findItem(R.id.mainActivityMenuSearch).actionView as SearchView
        searchView.isSubmitButtonEnabled = true
        searchView.queryHint = getString(R.string.search_hint)
        // The results list is shown only while the search view is attached. Expanding the action
        // view attaches it, and collapsing it detaches it and hides the list.
        searchView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
            override fun onViewDetachedFromWindow(v: View) {
                findViewById<RecyclerView>(R.id.mainSearchResults).visibility = View.GONE
            }

            override fun onViewAttachedToWindow(v: View) {
                findViewById<RecyclerView>(R.id.mainSearchResults).visibility = View.VISIBLE
            }

        })
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default handling; results are
            // driven entirely by text changes.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Queries shorter than two characters, including the empty string after clearing,
                // empty the result list. Returning true marks the change as handled. A search
                // still running for an earlier text is cancelled, so its results never show.
                searchJob?.cancel()
                if (newText.length < 2) {
                    // don't bother with results until more than 1 char
                    searchResultsAdapter.clearSearchResults()
                    return true
                }
                // The search runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed. Its result is applied on the main thread. For example, typing "ab"
                // then "abc" cancels the "ab" job, and only the "abc" results reach the adapter.
                searchJob = this@MainActivity.lifecycleScope.launch {
                    val searchResults = SearchManager(this@MainActivity).search(newText)
                    searchResultsAdapter.updateSearchResults(searchResults)
                }
                return true
            }
        })
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after the drawer has restored its state, so the indicator matches whether the
        // drawer came back open or closed.
        drawerToggle.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lets the toggle update its indicator after configuration changes such as rotation.
        drawerToggle.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // The toggle consumes taps on the home button to open or close the drawer; every other
            // item goes to the default handling.
            drawerToggle.onOptionsItemSelected(item) -> {
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Display given fragment and update title to match fragment
     */
    private fun displayFragment(fragment: BaseFragment) {
        // replace removes whatever fragment is in the frame, and nothing is added to the back
        // stack. commit is asynchronous, so the title is set from the new fragment directly rather
        // than read back from the frame.
        supportFragmentManager
            .beginTransaction()
            .setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .replace(R.id.main_content_frame, fragment)
            .commit()
        setTitle(fragment.titleId)
    }

    /**
     * Get top most fragment using frame id
     */
    private fun getTopFragment(): Fragment? {
        // Returns null when the frame holds no fragment.
        return supportFragmentManager.findFragmentById(R.id.main_content_frame)
    }

    private fun setupFragmentManager() {
        // displayFragment never adds back stack entries, so this fires only for back stack changes
        // made elsewhere. It resets the title from the fragment left on top, and leaves the title
        // unchanged if that fragment is not a BaseFragment.
        supportFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                val topFragment = getTopFragment()
                if (topFragment is BaseFragment) {
                    supportActionBar?.setTitle(topFragment.titleId)
                }
            }
        })
    }

    /**
     * Close the drawer if open, otherwise return to item categories when there is no back stack
     */
    override fun onBackPressed() {
        // The order matters: an open drawer is closed before any navigation happens. With an empty
        // back stack, back from Spells opens categories, and back from categories falls to super,
        // which finishes the activity.
        when {
            isDrawerOpen() -> {
                closeDrawer()
            }
            supportFragmentManager.backStackEntryCount <= 0 && getTopFragment() !is ItemCategoriesFragment -> {
                findViewById<NavigationView>(R.id.navigationView).setCheckedItem(R.id.drawer_menu_item_categories)
                displayFragment(ItemCategoriesFragment.newInstance())
            }
            else -> super.onBackPressed()
        }
    }

    private fun isDrawerOpen(): Boolean {
        // Only the drawer anchored at the start edge is checked here and closed in closeDrawer.
        return findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(GravityCompat.START)
    }

    private fun closeDrawer() {
        findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
    }

}
