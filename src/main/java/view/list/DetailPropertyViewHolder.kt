/*
 * Binds a DetailProperty into a name/value row: setText resolves the title as a string resource
 * ID, and the value is shown as given.
 */
package view.list

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zendarix.tibiaandroid.R

class DetailPropertyViewHolder (view: View) : RecyclerView.ViewHolder (view) {
    fun render (property: DetailProperty) {
        itemView.findViewById<TextView>(R.id.cellDetailPropertyName).setText(property.title)
        itemView.findViewById<TextView>(R.id.cellDetailPropertyValue).text = property.value
    }
}
