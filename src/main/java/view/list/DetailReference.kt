/*
 * Clickable detail item with a name, optional image bytes and the intent launched on tap.
 */
package view.list

import android.content.Intent

import data.model.Clickable
import data.model.DetailItem

class DetailReference (
    val name: String,
    val image: ByteArray?,
    override val intent: Intent
    ) : DetailItem, Clickable
