/*
 * Subclasses add their Rx subscriptions to disposables, and every one is disposed when the
 * activity is destroyed.
 */
package view.activity

import androidx.appcompat.app.AppCompatActivity

import io.reactivex.disposables.Disposable

open class BaseActivity : AppCompatActivity() {
    var disposables: MutableList<Disposable> = mutableListOf()

    override fun onDestroy() {
        super.onDestroy()
        for (disposable in disposables) {
            disposable.dispose()
        }
    }
}
