/*
 * Shows a list of RashidDailyInformation entries as rows of day, location and location info with
 * alternating background colors. The adapter passes each row's position into the nested holder,
 * and the holder picks the color from it.
 */
package view.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zendarix.tibiaandroid.R
import data.model.RashidDailyInformation

class RashidInformationAdapter(
        private val information: List<RashidDailyInformation>): RecyclerView.Adapter<RashidInformationAdapter.RashidDataViewHolder>() {

    class RashidDataViewHolder(val view: View): RecyclerView.ViewHolder(view) {

        fun render(info: RashidDailyInformation, position: Int) {
            itemView.findViewById<TextView>(R.id.cellRashidDay).text = info.day
            itemView.findViewById<TextView>(R.id.cellRashidLocation).text = info.location
            itemView.findViewById<TextView>(R.id.cellRashidLocationInfo).text = info.locationInfo
            // Odd positions use dark yellow and even ones plain yellow, so position 0 is yellow, 1
            // is dark yellow and 2 is yellow again.
            val backgroundColor = if (position % 2 == 1) R.color.tibia_dark_yellow else R.color.tibia_yellow
            // ContextCompat.getColor turns the color resource id into a color value, because
            // setBackgroundColor needs the value and not the id.
            itemView.setBackgroundColor(ContextCompat.getColor(view.context, backgroundColor))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RashidDataViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_rashid_information, parent, false)
        return RashidDataViewHolder(view)
    }

    override fun onBindViewHolder(holder: RashidDataViewHolder, position: Int) {
        holder.render(information[position], position)
    }

    override fun getItemCount() = information.size

}
