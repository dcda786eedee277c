/*
 * Ties a spell's name, price and image to an NPC, with one Int field for each of druid, knight,
 * paladin and sorcerer.
 */
package data.database.entity

data class NPCSpell(
    val druid: Int,
    val knight: Int,
    val npcID: Int,
    val paladin: Int,
    val sorcerer: Int,
    val spellID: Int,
    val spellName: String,
    val spellPrice: Int,
    val spellImage: ByteArray
)
