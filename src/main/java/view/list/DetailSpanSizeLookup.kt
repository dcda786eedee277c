package view.list

import androidx.recyclerview.widget.GridLayoutManager

import view.list.adapter.DetailAdapter

/**
 * View Helper that configures which cells have spanning
 */
class DetailSpanSizeLookup (
    private val adapter: DetailAdapter,
    private val maxColumns: Int
) : GridLayoutManager.SpanSizeLookup() {
    /**
     * Spanning rows take maxColumns, which must not exceed the GridLayoutManager's span count, or
     * layout throws.
     */
    override fun getSpanSize(position: Int): Int {
        return if (adapter.shouldSpan(position)) {
            maxColumns
        }
        else {
            1 // Spans one column
        }
    }
}
