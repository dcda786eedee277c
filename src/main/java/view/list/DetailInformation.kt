/*
 * Detail list item holding only a string resource ID as its text.
 */
package view.list

import data.model.DetailItem

class DetailInformation (val title: Int ) : DetailItem
