/*
 * Binds a DetailHeader to its row, resolving its string resource ID into the header TextView.
 */
package view.list

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zendarix.tibiaandroid.R

class DetailHeaderViewHolder (view: View) : RecyclerView.ViewHolder (view) {
    fun render (header: DetailHeader) {
        itemView.findViewById<TextView>(R.id.headerDetailTextView).setText(header.textResource)
    }
}
