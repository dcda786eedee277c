package data.database.entity

/**
 * Price an NPC offers for an item
 */
data class NPCOffer(
    val currencyId: Int,
    val itemId: Int,
    val npcId: Int,
    val value: Int,
    val npcName: String,
    val npcImage: ByteArray
)
