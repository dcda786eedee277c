package view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zendarix.tibiaandroid.R
import injection.ApplicationComponent

/**
 * Shows the copyright notice.
 */
class CopyrightFragment : BaseFragment() {

    override var titleId: Int = R.string.copyright_title

    override fun injectComponent(component: ApplicationComponent) { }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false lets the fragment manager attach the view to the container itself.
        return inflater.inflate(R.layout.fragment_copyright, container, false)
    }

    companion object {
        fun newInstance(): CopyrightFragment {
            return CopyrightFragment()
        }
    }
}
