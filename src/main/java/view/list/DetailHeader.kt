/*
 * Detail list item carrying a string resource ID for a section header.
 */
package view.list

import data.model.DetailItem

class DetailHeader (val textResource: Int) : DetailItem
