/*
 * Detail list item pairing a string resource title with a literal value.
 */
package view.list

import data.model.DetailItem

class DetailProperty (
    val title: Int,
    val value: String
) : DetailItem
