/*
 * Holds one item dropped by a creature, with the item's name and image bytes; chance, max and min
 * may be null.
 */
package data.database.entity

data class CreatureDrop(
    val chance: Float?,
    val creatureId: Int,
    val itemId: Int,
    val max: Int?,
    val min: Int?,
    val itemName: String,
    val itemImage: ByteArray
)
