/*
 * Shows a fixed list of pairs, each an Int and a String, as rows inflated from
 * cell_search_character. Each pair is handed to CharacterDataViewHolder to fill the row.
 */
package view.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendarix.tibiaandroid.R
import kotlin.Pair
import view.list.DecoratedAdapter

class CharacterDataAdapter(val items: List<Pair<Int, String>>) :
        RecyclerView.Adapter<CharacterDataViewHolder>(),
        DecoratedAdapter {

    override fun onBindViewHolder(holder: CharacterDataViewHolder , position: Int) {
        holder.render(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharacterDataViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_search_character, parent, false)
        return CharacterDataViewHolder(view)
    }

    override fun getItemCount(): Int = items.size
    /**
     * True for every position, so each row is marked for decoration.
     */
    override fun shouldDecorate(position: Int) = true
}
