package view.list

import data.model.GridItem

/**
 * A grid section title; text is literal text, not a resource id.
 */
class GridHeader (val text: String) : GridItem
