/*
 * Shows a list of GridItem values as header rows and cell rows. A GridHeader gets the header_grid
 * layout and a GridHeaderViewHolder. Every other item gets cell_grid and a GridCellViewHolder, and
 * only the cell holder is given the click listener.
 */
package view.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendarix.tibiaandroid.R
import data.model.GridItem
import timber.log.Timber
import view.list.GridCell
import view.list.GridCellViewHolder
import view.list.GridHeader
import view.list.GridHeaderViewHolder
import view.list.ReferenceClickListener

class GridAdapter(
        private val gridItems: List<GridItem>,
        private val listener: ReferenceClickListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public check that getItemViewType also uses to choose the layout.
     */
    fun isItemTypeHeader(position: Int) = gridItems[position] is GridHeader

    override fun getItemViewType(position: Int): Int {
        if (isItemTypeHeader(position)) return R.layout.header_grid
        return R.layout.cell_grid
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val cellView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Anything but the header layout becomes a cell holder, matching the fallback case of
        // getItemViewType.
        if (viewType != R.layout.header_grid)
            return GridCellViewHolder(cellView)
        return GridHeaderViewHolder(cellView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A GridHeaderViewHolder is only created for GridHeader positions, and a cell holder's
        // item is cast to GridCell.
        when(viewHolder) {
            is GridHeaderViewHolder -> viewHolder.render(gridItems[position] as GridHeader)
            is GridCellViewHolder -> viewHolder.render(gridItems[position] as GridCell, listener)
            else -> Timber.d("This will never happen unless i fuck up")
        }
    }

    override fun getItemCount(): Int = gridItems.size
}
