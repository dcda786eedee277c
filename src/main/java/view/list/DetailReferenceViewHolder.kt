/*
 * Binds a DetailReference row, showing its name and image and passing taps to
 * ReferenceClickListener.
 */
package view.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zendarix.tibiaandroid.R

import util.ImageHelper

class DetailReferenceViewHolder (view: View) : RecyclerView.ViewHolder (view) {
    fun render (
        reference: DetailReference,
        listener: ReferenceClickListener
    ) {
        itemView.findViewById<TextView>(R.id.cellDetailReferenceName).text = reference.name
        ImageHelper.setImage(itemView.findViewById<ImageView>(R.id.cellDetailReferenceImage), reference.image)
        // Each bind replaces the previous listener, so a recycled row opens the reference it
        // currently shows; the image view is passed as the shared transition element.
        itemView.setOnClickListener{
            listener.performAction(reference, itemView.findViewById<ImageView>(R.id.cellDetailReferenceImage))
        }
    }
}
