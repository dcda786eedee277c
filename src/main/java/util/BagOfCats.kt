/*
 * inspect logs a value and passes it through unchanged, and replaceNull substitutes a default for
 * null.
 */
package util

import timber.log.Timber

fun <T> T.inspect(label: String? = null): T {
    Timber.d("${label ?: "#>"}: $this")
    return this
}

fun <T> T?.replaceNull(o: T): T {
    if (this == null) return o
    return this
}
