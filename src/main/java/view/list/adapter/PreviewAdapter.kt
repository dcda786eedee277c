/*
 * Shows a fixed list of PreviewItem values through PreviewViewHolder, one cell_preview_item row
 * each. Every position is marked for decoration.
 */
package view.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendarix.tibiaandroid.R
import data.model.PreviewItem
import view.list.DecoratedAdapter
import view.list.PreviewViewHolder
import view.list.ReferenceClickListener

class PreviewAdapter(
        private val items: List<PreviewItem>,
        private val listener: ReferenceClickListener): RecyclerView.Adapter<PreviewViewHolder>(),
        DecoratedAdapter {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_preview_item, parent, false)
        return PreviewViewHolder(view)
    }

    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        // The listener is handed over on each bind, so a recycled holder gets it along with its
        // new item.
        holder.render(items[position], listener)
    }

    override fun getItemCount() = items.size
    override fun shouldDecorate(position: Int) = true

}
