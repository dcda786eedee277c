/*
 * Pairs an item id with one named property and an optional value.
 */
package data.database.entity

data class ItemAttribute(
    val itemId: Int,
    val property: String,
    val value: String?
)
