/*
 * Holds one NPC's record with nullable details, plus the items it buys and sells and the spells it
 * teaches.
 */
package data.database.entity

/**
 * Each instance gets its own empty mutable lists unless given some, so they can be filled after
 * construction; equals compares image by array reference.
 */
data class NPC(
    val articleId: Int,
    val city: String?,
    val gender: String?,
    val image: ByteArray?,
    val job: String?,
    val location: String?,
    val name: String?,
    val race: String?,
    val timestamp: Int?,
    val title: String?,
    val version: String?,
    val xPosition: Int?,
    val yPosition: Int?,
    val zPosition: Int?,
    val buyItems: MutableList<NPCCatalog> = mutableListOf(),
    val sellItems: MutableList<NPCCatalog> = mutableListOf(),
    val teachesSpells: MutableList<NPCSpell> = mutableListOf()
)
