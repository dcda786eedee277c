/*
 * Binds a GridHeader's text into a header row.
 */
package view.list

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zendarix.tibiaandroid.R

class GridHeaderViewHolder (view: View) : RecyclerView.ViewHolder (view) {

    fun render (header: GridHeader) {
        // Empty text shows "Unknown"; otherwise the first letter is uppercased, so "weapons"
        // becomes "Weapons".
        itemView.findViewById<TextView>(R.id.headerGridTextView).text =
            if (header.text.isNotEmpty()) header.text.capitalize() else "Unknown"
    }
}
