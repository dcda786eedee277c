/*
 * Binds a DetailInformation row; setText with an Int looks up the string resource rather than
 * showing the number.
 */
package view.list

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zendarix.tibiaandroid.R

class DetailInformationViewHolder (view: View) : RecyclerView.ViewHolder (view) {
    fun render (property: DetailInformation) {
        itemView.findViewById<TextView>(R.id.cellDetailInformation).setText(property.title)
    }
}
