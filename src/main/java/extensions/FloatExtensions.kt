/*
 * Converts dp to pixels using the application's display density. For example, 10f at density 2.0
 * gives 20f.
 */
package extensions

import android.content.res.Resources

import util.TibiaApplication

fun Float.dpToPixel() : Float {
    val resources: Resources = TibiaApplication.application.resources
    return this * resources.displayMetrics.density
}
