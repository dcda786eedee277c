package data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * An entity for holding spell data.
 *
 * @property articleId the article ID.
 * @property classSpell name of the class to which the spell is intended.
 * @property cooldown spell cooldown.
 * @property druid whether the spell is for druids.
 * @property effect text description of the effect that the spell creates.
 * @property element element of the spell.
 * @property image icon of the spell.
 * @property knight whether the spell is for knights.
 * @property level the minimum level needed to be able to cast the spell.
 * @property mana how much mana is required to cast the spell.
 * @property name name of the spell.
 * @property paladin whether the spell is for paladins.
 * @property premium premium account requirement of the spell.
 * @property price price of the spell.
 * @property sorcerer whether the spell is for sorcerers.
 * @property soul soul points required to cast the spell.
 * @property timestamp time at which the entity was created.
 * @property title spell title.
 * @property type spell type.
 * @property words the key words that need to be said during the casting of the spell.
 * @property taughtBy list of NPCs that teach the spell.
 */
@Entity(tableName = "spell")
data class Spell(
    @PrimaryKey
    val articleId: Int,
    @ColumnInfo("class")
    val classSpell: String?,
    val cooldown: Int?,
    @ColumnInfo("druid")
    val druid: Boolean?,
    val effect: String?,
    val element: String?,
    @ColumnInfo("image", typeAffinity = ColumnInfo.BLOB)
    val image: ByteArray?,
    @ColumnInfo("knight")
    val knight: Boolean?,
    val level: Int?,
    val mana: Int?,
    val name: String?,
    @ColumnInfo("paladin")
    val paladin: Boolean?,
    val premium: Int?,
    val price: Int?,
    @ColumnInfo("sorcerer")
    val sorcerer: Boolean?,
    val soul: Int?,
    val timestamp: Int?,
    val title: String?,
    val type: String?,
    val words: String?,
    @Ignore
    val taughtBy: MutableList<SpellNPCTeacher> = mutableListOf()
) {
    /**
     * Returns true if, and only if, the spell can be used by a paladin.
     */
    val isForPaladins: Boolean
        get() = paladin == true

    /**
     * Returns true if, and only if, the spell can be used by a knight.
     */
    val isForKnights: Boolean
        get() = knight == true

    /**
     * Returns true if, and only if, the spell can be used by a sorcerer.
     */
    val isForSorcerers: Boolean
        get() = sorcerer == true

    /**
     * Returns true if, and only if, the spell can be used by a druid.
     */
    val isForDruids: Boolean
        get() = druid == true
}
