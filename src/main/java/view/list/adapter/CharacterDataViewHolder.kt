/*
 * Fills one row's key and value text views from a pair.
 */
package view.list.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zendarix.tibiaandroid.R
import kotlin.Pair

class CharacterDataViewHolder(val view: View): RecyclerView.ViewHolder(view) {

    fun render(values: Pair<Int, String>) {
        // The Int goes through TextView.setText(int), so it is read as a string resource id and
        // not shown as a number.
        itemView.findViewById<TextView>(R.id.keyTextView).setText(values.first)
        itemView.findViewById<TextView>(R.id.valueTextView).text = values.second
    }

}
