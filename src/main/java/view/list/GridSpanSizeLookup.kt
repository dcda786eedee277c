package view.list

import androidx.recyclerview.widget.GridLayoutManager

import view.list.adapter.GridAdapter

/**
 * View Helper that configures which cells have spanning
 */
class GridSpanSizeLookup (
    private val adapter: GridAdapter,
    private val maxColumns: Int
) : GridLayoutManager.SpanSizeLookup () {
    /**
     * Headers take the full row so each group starts on a new line, and maxColumns must not exceed
     * the span count.
     */
    override fun getSpanSize(position: Int): Int {
        return if (adapter.isItemTypeHeader(position)) {
            maxColumns // Header spans all columns
        }
        else {
            1 // Cell spans one column
        }
    }
}
