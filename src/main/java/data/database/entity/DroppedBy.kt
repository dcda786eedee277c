/*
 * Has the same drop fields as CreatureDrop, but carries the dropping creature's name and image
 * instead of the item's.
 */
package data.database.entity

data class DroppedBy(
    val chance: Float?,
    val creatureId: Int,
    val itemId: Int,
    val max: Int?,
    val min: Int?,
    val creatureName: String,
    val creatureImage: ByteArray
)
