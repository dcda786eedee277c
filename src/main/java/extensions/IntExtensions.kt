/*
 * Converts dp to pixels for Int and truncates the product, so 3 at density 1.5 gives 4.5, returned
 * as 4.
 */
package extensions

import android.content.res.Resources

import util.TibiaApplication

fun Int.dpToPixel() : Int {
    val resources: Resources = TibiaApplication.application.resources
    return (this * resources.displayMetrics.density).toInt()
}
