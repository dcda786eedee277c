/*
 * Holds RxJava disposables that subclasses add, and disposes every one of them when the fragment's
 * view is destroyed.
 */
package view.fragment

import androidx.fragment.app.Fragment
import io.reactivex.disposables.Disposable
import java.util.ArrayList

abstract class DisposableFragment : Fragment() {

    var disposables: MutableList<Disposable> = ArrayList()

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.forEach { it.dispose() }
    }

}
