/*
 * Fills one search result row with its name, image and description, and makes the whole row
 * clickable.
 */
package view.list.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zendarix.tibiaandroid.R
import data.SearchResult
import util.ImageHelper
import view.list.ReferenceClickListener

class SearchResultViewHolder(view: View): RecyclerView.ViewHolder(view) {

    fun render(searchResult: SearchResult, clickListener: ReferenceClickListener) {
        itemView.findViewById<TextView>(R.id.cellSearchResultTitle).text = searchResult.name
        ImageHelper.setImage(itemView.findViewById<ImageView>(R.id.cellSearchResultImage), searchResult.image)
        itemView.findViewById<TextView>(R.id.cellSearchResultDescription).text = searchResult.description

        // This is set again on each bind and replaces the listener from the holder's last item, so
        // a recycled row reports its current result.
        itemView.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                // The image view is passed along with the result.
                clickListener.performAction(searchResult, itemView.findViewById<ImageView>(R.id.cellSearchResultImage))
            }
        })
    }

}
