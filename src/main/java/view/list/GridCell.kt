/*
 * Clickable grid item with a label, optional image bytes and the intent launched on tap.
 */
package view.list

import android.content.Intent

import data.model.Clickable
import data.model.GridItem

class GridCell (
    val text: String,
    val image: ByteArray?,
    override val intent: Intent
) : GridItem, Clickable
