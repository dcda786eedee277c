/*
 * Launches a Clickable item's intent from the given activity and, where supported, animates the
 * tapped image into the next screen.
 */
package view.list

import android.app.Activity
import android.app.ActivityOptions
import android.os.Build
import android.widget.ImageView

import data.model.Clickable

class ReferenceClickListener (private val activity: Activity){

    fun performAction (item: Clickable, imageView: ImageView) {
        // Scene transitions need API 21, and the next activity must name its image
        // "transitionImage" to animate it. Older devices get null options and a plain launch.
        val options = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions.makeSceneTransitionAnimation(activity, imageView, "transitionImage")
        }
        else {
            null
        }
        activity.startActivity(item.intent, options?.toBundle())
    }
}
