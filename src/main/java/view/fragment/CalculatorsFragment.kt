/*
 * Recomputes party level bounds as the user types a level. A text watcher on the level field
 * parses each edit, asks PartyLevelCalculator for the minimum and maximum, and writes them to two
 * result views. The screen needs no injected dependencies.
 */
package view.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.zendarix.tibiaandroid.R
import injection.ApplicationComponent
import util.PartyLevelCalculator

class CalculatorsFragment : BaseFragment() {

    override var titleId: Int = R.string.calculators_title

    override fun injectComponent(component: ApplicationComponent) {
        // no-op
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_calculators, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Makes the host activity rebuild its options menu for this screen.
        activity?.invalidateOptionsMenu()

        view.findViewById<EditText>(R.id.userLevelEditText).addTextChangedListener(getTextWatcher())
    }

    /**
     * Only afterTextChanged does any work; the interface requires the other two callbacks.
     */
    private fun getTextWatcher() = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            // For example, the text "50" parses to 50, and the returned pair's first and second
            // values fill the minimum and maximum views.
            try {
                val bounds = editable
                    .toString()
                    .toInt()
                    .let { PartyLevelCalculator.getPartyLevelBounds(it) }
                view!!.findViewById<TextView>(R.id.resultMinimumLevelTextView).text =
                    bounds.first.toString()
                view!!.findViewById<TextView>(R.id.resultMaximumLevelTextView).text =
                    bounds.second.toString()
            } catch (e: NumberFormatException) {
                // Empty text, non-digits or a number beyond Int range make toInt throw, so both
                // results reset to a dash.
                view!!.findViewById<TextView>(R.id.resultMinimumLevelTextView).text = "-"
                view!!.findViewById<TextView>(R.id.resultMaximumLevelTextView).text = "-"

                e.printStackTrace()
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // no-op
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // no-op
        }
    }

    companion object {

        fun newInstance(): CalculatorsFragment {
            return CalculatorsFragment()
        }
    }
}
