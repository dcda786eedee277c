/*
 * Paints alternating background colors on rows whose adapter opts in through DecoratedAdapter.
 * getItemOffsets runs during layout for each child. It leaves the offsets at zero and sets the
 * child's background as a side effect, picking the color from the parity of the adapter position.
 */
package view.list

import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zendarix.tibiaandroid.R

/**
 * ViewHolder decorator. Used to display grid in complementary colors.
 * @param T @see DecoratedAdapter
 */
class ItemDecorator <T : DecoratedAdapter>: RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Uses the adapter position, so the color parity follows the data order.
        val position = getPosition(parent, view)

        // A view that is being removed or not yet bound has no adapter position and is left
        // untouched.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        if (shouldDecorateCellAtPosition(parent, position)) {
            // For example, position 4 gets tibia_yellow and position 5 gets tibia_dark_yellow.
            view.setBackgroundColor(ContextCompat.getColor(parent.context, getPositionColor(position)))
        }
    }

    /**
     * Alternates between two complementary colors
     * @param position Position of ViewHolder
     */
    private fun getPositionColor (position: Int) = if (position % 2 == 0) R.color.tibia_yellow else R.color.tibia_dark_yellow


    /**
     * A null adapter, or one that is not a DecoratedAdapter, yields false, so nothing is colored.
     */
    private fun shouldDecorateCellAtPosition (parent: RecyclerView, position: Int) = (parent.adapter as? DecoratedAdapter)?.shouldDecorate(position) == true

    private fun getPosition (parent: RecyclerView, view: View) = parent.getChildAdapterPosition(view)
}
