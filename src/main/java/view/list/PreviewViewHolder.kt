/*
 * Binds a PreviewItem into a row showing its name, image and two title/value property pairs, and
 * routes taps through ReferenceClickListener.
 */
package view.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zendarix.tibiaandroid.R

import data.model.PreviewItem

import util.ImageHelper

class PreviewViewHolder (view: View) : RecyclerView.ViewHolder (view) {

    fun render (item: PreviewItem, listener: ReferenceClickListener) {
        // Replaced on every bind, so a tap opens the item this holder currently shows; the preview
        // image is the shared transition element.
        itemView.setOnClickListener{
            listener.performAction(item, itemView.findViewById<ImageView>(R.id.cellPreviewImageView))
        }
        itemView.findViewById<TextView>(R.id.cellPreviewItemNameTextView).text = item.name
        // Each property is a pair: its first element fills the title view and its second fills the
        // value view.
        itemView.findViewById<TextView>(R.id.cellPreviewPrimaryPropertyTitle).setText(item.primaryProperty.first)
        itemView.findViewById<TextView>(R.id.cellPreviewPrimaryPropertyValue).text = item.primaryProperty.second
        itemView.findViewById<TextView>(R.id.cellPreviewSecondaryPropertyTitle).setText(item.secondaryProperty.first)
        itemView.findViewById<TextView>(R.id.cellPreviewSecondaryPropertyValue).text = item.secondaryProperty.second

        ImageHelper.setImage(itemView.findViewById<ImageView>(R.id.cellPreviewImageView), item.image)
    }
}
