/*
 * Binds a GridCell into a grid tile and hands taps to ReferenceClickListener, with the tile's
 * image as the shared element.
 */
package view.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zendarix.tibiaandroid.R

import util.ImageHelper

class GridCellViewHolder (view: View) : RecyclerView.ViewHolder (view) {

    fun render (cell: GridCell, listener: ReferenceClickListener) {
        itemView.findViewById<TextView>(R.id.cellGridTextView).text = cell.text
        // Click listener that starts the cell's intent
        itemView.setOnClickListener{
            // The lambda captures this call's cell, so rebinding a recycled holder retargets taps.
            listener.performAction(cell, itemView.findViewById<ImageView>(R.id.cellGridImageView))
        }
        ImageHelper.setImage(itemView.findViewById<ImageView>(R.id.cellGridImageView), cell.image)
    }
}
