/*
 * Shows a fixed seven-day table of where Rashid is on each day and highlights today's entry. The
 * table is built once, when the fragment is constructed, as a list ordered Sunday to Saturday.
 * That order is what lets today's Calendar weekday index straight into the list. Once the view
 * exists, the full list goes to a vertical RecyclerView and today's day and city fill two text
 * views.
 */
package view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zendarix.tibiaandroid.R
import data.model.RashidDailyInformation
import injection.ApplicationComponent
import java.util.Calendar
import kotlin.collections.listOf
import view.list.adapter.RashidInformationAdapter

class RashidInformationFragment : BaseFragment() {

    override var titleId: Int = R.string.main_drawer_rashid_info

    /**
     * Nothing here is injected, so the component goes unused.
     */
    override fun injectComponent(component: ApplicationComponent) { }

    /**
     * Built in the property initializer, so the same list serves the adapter and today's lookup
     * for the fragment's whole lifetime.
     */
    private val weekInfo: List<RashidDailyInformation> = generateInformation()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_rashid_information, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupTodaysInfo()
        // Asks the host activity to rebuild its options menu now that this screen is shown.
        activity?.invalidateOptionsMenu()
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rashidRecyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rashidRecyclerView).adapter = RashidInformationAdapter(weekInfo)
    }

    private fun setupTodaysInfo() {
        with(Calendar.getInstance()) {
            // DAY_OF_WEEK starts at 1 for Sunday, matching the list order
            val today = get(Calendar.DAY_OF_WEEK)
            // On a Wednesday DAY_OF_WEEK is 4, so index 3 gives Wednesday and Port Hope. The day
            // follows the device's default time zone.
            requireView().findViewById<TextView>(R.id.todayTextView).text = weekInfo[today - 1].day
            requireView().findViewById<TextView>(R.id.todayLocationTextView).text = weekInfo[today - 1].location
        }
    }

    private fun generateInformation(): List<RashidDailyInformation> {
        // The list must hold exactly seven entries from Sunday to Saturday; otherwise today's
        // lookup shows the wrong day or goes out of range.
        return listOf(
            RashidDailyInformation("Sunday", "Carlin", "Depot, one floor above"),
            RashidDailyInformation("Monday", "Svargrond", "Dankwart's tavern, south of the temple"),
            RashidDailyInformation("Tuesday", "Liberty Bay", "Lyonel's tavern, west of the depot"),
            RashidDailyInformation("Wednesday", "Port Hope", "Clyde's tavern, north of the ship"),
            RashidDailyInformation("Thursday", "Ankrahmun", "Arito's tavern, above the post office"),
            RashidDailyInformation("Friday", "Darashia", "Miraia's tavern, south of the guildhalls"),
            RashidDailyInformation("Saturday", "Edron", "Mirabell's tavern, above the depot")
        )
    }

    companion object {
        fun newInstance(): RashidInformationFragment {
            return RashidInformationFragment()
        }
    }
}
