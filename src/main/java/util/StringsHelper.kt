/*
 * Translates the raw keys stored for vocations and item properties into Android string resources,
 * using the held Context to resolve text. Each lookup lowercases the key first with the default
 * locale. Any key missing from the maps falls back to unknown_property, and ItemComparator's
 * attribute list relies on that fallback id to drop names it cannot label. The yes/no helpers turn
 * stored flags into localized text.
 */
package util

import android.content.Context
import com.zendarix.tibiaandroid.R
import java.util.Locale

class StringsHelper(val context: Context) {

    /**
     * Keyed by plural vocation names, each mapped to a singular label.
     */
    private val vocationsAbbreviated = mapOf(
        Pair("knights", R.string.knight),
        Pair("paladins", R.string.paladin),
        Pair("sorcerers", R.string.sorcerer),
        Pair("druids", R.string.druid)
    )

    /**
     * Keys must be lowercase, because lookups lowercase their input before matching. They share
     * names with ItemComparator's sort cases, and a property missing here cannot be offered for
     * sorting.
     */
    private val itemProperty = mapOf(
        // Attributes
        Pair("attack", R.string.attack),
        Pair("armor", R.string.armor),
        Pair("attack+", R.string.attack_modifier),
        Pair("attrib", R.string.attribute),
        Pair("axe", R.string.axe_skill),
        Pair("charges", R.string.charges),
        Pair("club", R.string.club_skill),
        Pair("consumable", R.string.consumable),
        Pair("critical%", R.string.critical_modifier),
        Pair("critical_chance", R.string.critical_chance),
        Pair("damage", R.string.damage),
        Pair("damage_type", R.string.damage_type),
        Pair("death%", R.string.death_modifier),
        Pair("defense", R.string.defense),
        Pair("defense_modifier", R.string.defence_modifier),
        Pair("distance", R.string.distance_skill),
        Pair("drowning%", R.string.drowning_modifier),
        Pair("duration", R.string.duration),
        Pair("earth%", R.string.earth_modifier),
        Pair("earth_attack", R.string.earth_attack),
        Pair("energy%", R.string.energy_resistence),
        Pair("energy_attack", R.string.energy_attack),
        Pair("fire%", R.string.fire_modifier),
        Pair("fire_attack", R.string.fire_attack),
        Pair("fist", R.string.fist_skill),
        Pair("food_time", R.string.food_time),
        Pair("hands", R.string.hands),
        Pair("hit%+", R.string.hit_modifier),
        Pair("holy%", R.string.holy_modifier),
        Pair("hpleech%", R.string.hp_leech_modifier),
        Pair("hpleech_chance", R.string.hp_leech_chance),
        Pair("ice%", R.string.ice_modifier),
        Pair("ice_attack", R.string.ice_attack),
        Pair("imbue_slots", R.string.imbuing_slots),
        Pair("imbuements", R.string.imbuements),
        Pair("level", R.string.level),
        Pair("life drain%", R.string.life_drain_modifier),
        Pair("magic", R.string.magic_skill),
        Pair("magic_level", R.string.magic_level_required),
        Pair("mana drain%", R.string.mana_drain_modifier),
        Pair("mana", R.string.spells_mana_cost),
        Pair("manaleech%", R.string.mana_leech_modifier),
        Pair("manaleech_chance", R.string.mana_leech_chance),
        Pair("physical%", R.string.physical_modifier),
        Pair("range", R.string.range),
        Pair("regeneration", R.string.regeneration),
        Pair("shielding", R.string.shielding_skill),
        Pair("speed", R.string.speed_modifier),
        Pair("sword", R.string.sword_skill),
        Pair("vocation", R.string.vocation),
        Pair("volume", R.string.slots),
        Pair("words", R.string.words)
    )

    /**
     * Returns a resource id, not text. "ARMOR" lowercases to "armor" and gives R.string.armor,
     * while an unlisted name gives unknown_property.
     */
    fun attributeToStringResource(property: String) = itemProperty[property.toLowerCase(Locale.getDefault())]
        ?: R.string.unknown_property

    /**
     * Resolves to text. "Knights" gives the knight label, while a singular or unknown vocation
     * such as "knight" is not a key and shows the text of unknown_property.
     */
    fun vocationToString(vocation: String) = context.getString(
        vocationsAbbreviated[vocation.toLowerCase(Locale.getDefault())] ?: R.string.unknown_property
    )

    /**
     * Only exactly 1 reads as yes; null, 0 and every other number give no.
     */
    fun yesNoFromInt(property: Int?) = context.getString(
        if (property == 1) R.string.yes
        else R.string.no
    )

    fun yesNoFromBoolean(property: Boolean) = context.getString(
        if (property) R.string.yes
        else R.string.no
    )

}
