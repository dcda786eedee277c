/*
 * Marks a model that carries an Intent, as PreviewItem does.
 */
package data.model

import android.content.Intent

interface Clickable {

    val intent: Intent
}
