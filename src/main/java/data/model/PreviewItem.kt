/*
 * Holds a name, two labelled properties, an optional image as raw bytes and the Intent it exposes
 * as a Clickable.
 */
package data.model

import android.content.Intent

class PreviewItem(
        val name: String,
        val primaryProperty: Pair<Int, String>,
        val secondaryProperty: Pair<Int, String>,
        val image: ByteArray?,
        override val intent: Intent
) : Clickable
