/*
 * Base for the app's screens: each subclass supplies a title string id and an injection hook.
 * onViewCreated calls that hook with the application graph after the superclass setup, so injected
 * fields are usable only from that point on. It also offers short snackbar messages on a yellow
 * background and a helper that hides the keyboard.
 */
package view.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.zendarix.tibiaandroid.R
import injection.ApplicationComponent
import util.TibiaApplication

abstract class BaseFragment : DisposableFragment() {

    /**
     * String resource id for the screen title, set by each subclass.
     */
    abstract var titleId: Int
    abstract fun injectComponent(component: ApplicationComponent)

    /**
     * Both overloads need an attached view and context, so calling them before onCreateView or
     * after the view is gone throws on the !! asserts.
     */
    fun showMessageShort(message: String) {
        val snackBar = Snackbar.make(view!!, message, Snackbar.LENGTH_SHORT)
        val snackBarView = snackBar.view
        snackBarView.setBackgroundColor(
            ContextCompat.getColor(
                context!!,
                R.color.tibia_yellow
            )
        )

        snackBar.show()
    }

    fun showMessageShort(messageID: Int) {
        val snackBar = Snackbar.make(view!!, messageID, Snackbar.LENGTH_SHORT)
        val snackBarView = snackBar.view
        snackBarView.setBackgroundColor(
            ContextCompat.getColor(
                context!!,
                R.color.tibia_yellow
            )
        )

        snackBar.show()
    }

    /**
     * Hides the soft keyboard using the window token of the given field. Flags 0 requests no extra
     * hide options.
     */
    fun dismissKeyboard(editText: EditText) {
        val imm =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        injectComponent(TibiaApplication.graph)
    }

}
