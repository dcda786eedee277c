package data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * An entity for holding spell and NPC data.
 *
 * @property npcID the article ID of the NPC that teaches the spell.
 * @property spellID the article ID of the spell.
 * @property npcName name of the NPC.
 * @property npcImage image of the NPC.
 */
@Entity(primaryKeys = ["npcID", "spellID"])
data class SpellNPCTeacher(
    val npcID: Int,
    @ColumnInfo(index = true)
    val spellID: Int,
    val npcName: String,
    @ColumnInfo("image", typeAffinity = ColumnInfo.BLOB)
    val npcImage: ByteArray
)
