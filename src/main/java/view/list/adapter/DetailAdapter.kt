/*
 * Turns a list of DetailItem objects into header, property, reference and information rows. The
 * item's class picks a layout id, and that id doubles as the view type. onCreateViewHolder
 * inflates the id and picks the matching holder, and onBindViewHolder casts the item back
 * according to the holder's type. Only reference rows receive the click listener.
 */
package view.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendarix.tibiaandroid.R
import data.model.DetailItem
import timber.log.Timber
import view.list.DetailHeader
import view.list.DetailHeaderViewHolder
import view.list.DetailInformation
import view.list.DetailInformationViewHolder
import view.list.DetailProperty
import view.list.DetailPropertyViewHolder
import view.list.DetailReference
import view.list.DetailReferenceViewHolder
import view.list.ReferenceClickListener

class DetailAdapter(
        private val items: List<DetailItem>,
        private val listener: ReferenceClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * True for header, property and information items and false for references.
     */
    fun shouldSpan(position: Int): Boolean {
        val item = items[position]
        return item is DetailHeader || item is DetailProperty || item is DetailInformation
    }

    /**
     * Returns the layout resource id itself as the view type so onCreateViewHolder can inflate it
     * directly. Any item that is not a header, property or reference falls to the information
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is DetailHeader -> R.layout.header_detail
            is DetailProperty -> R.layout.cell_detail_property
            is DetailReference -> R.layout.cell_detail_reference
            else -> R.layout.cell_detail_information
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.cell_detail_property -> DetailPropertyViewHolder(view)
            R.layout.cell_detail_reference -> DetailReferenceViewHolder(view)
            R.layout.header_detail -> DetailHeaderViewHolder(view)
            else -> DetailInformationViewHolder(view)
        }
    }

    override fun getItemCount() = items.size

    /**
     * Each cast relies on getItemViewType and onCreateViewHolder having paired this holder type
     * with the matching item class. A holder of any other type is only logged and gets no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DetailHeaderViewHolder -> holder.render(items[position] as DetailHeader)
            is DetailPropertyViewHolder -> holder.render(items[position] as DetailProperty)
            is DetailReferenceViewHolder -> holder.render(items[position] as DetailReference, listener)
            is DetailInformationViewHolder -> holder.render(items[position] as DetailInformation)
            else -> Timber.d("someone fucked up")
        }

    }

}
