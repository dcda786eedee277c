/*
 * Keeps the current search results and shows them as cell_search_result rows through
 * SearchResultViewHolder, giving each row the shared click listener. updateSearchResults swaps in
 * a new list and redraws everything, and clearSearchResults does the same with an empty list.
 */
package view.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendarix.tibiaandroid.R
import data.SearchResult
import view.list.DecoratedAdapter
import view.list.ReferenceClickListener

class SearchResultsAdapter(
        private val clickListener: ReferenceClickListener): RecyclerView.Adapter<SearchResultViewHolder>(),
        DecoratedAdapter {

    /**
     * Starts empty, so the list shows no rows until the first update.
     */
    private var searchResults: List<SearchResult> = emptyList()

    override fun getItemCount() = searchResults.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_search_result, parent, false)
        return SearchResultViewHolder(view)
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        holder.render(searchResults[position], clickListener)
    }

    fun updateSearchResults(searchResults: List<SearchResult>) {
        this.searchResults = searchResults
        // The list is replaced wholesale, so every row is rebound instead of the adapter tracking
        // which items changed.
        notifyDataSetChanged()
    }

    fun clearSearchResults() = updateSearchResults(emptyList())
    override fun shouldDecorate(position: Int) = true

}
