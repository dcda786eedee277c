/*
 * Orders items by one named attribute. compare looks up that attribute on each item and settles
 * the cases where either item lacks it. It then hands the two attribute values to a value
 * comparator chosen by the lowercase name. The nested comparators turn the stored text into
 * numbers, averages, seconds or case-insensitive strings, and they fall back on the companion's
 * parsers, which map null or unparsable text to 9999. The reversed flag only flips the sign of the
 * final result. The companion also builds the set of attribute names, with their string resources,
 * that can be offered for sorting.
 */
package util

import com.zendarix.tibiaandroid.R
import data.database.entity.Item
import data.database.entity.ItemAttribute
import timber.log.Timber
import java.util.regex.Pattern

/**
 * The attribute is lowercased before matching, so a caller may pass it in any case. With reversed
 * true, larger values come first and items lacking the attribute come last.
 */
class ItemComparator(private val attribute: String, private val reversed: Boolean) : Comparator<Item> {

    /**
     * This is recomputed on each call. Its result is checked with equals against each stored
     * property, so only properties stored in lowercase can match.
     */
    private fun getAttribute(): String = attribute.toLowerCase()

    init {
        Timber.d("Attribute: $attribute")
    }

    override fun compare(item1: Item, item2: Item): Int {
        // Two items that both lack it tie.
        val attr1 = item1.attributes.firstOrNull { it.property.equals(getAttribute()) }
        val attr2 = item2.attributes.firstOrNull { it.property.equals(getAttribute()) }
        if (attr1 == null && attr2 == null) return 0
        // Here only item2 lacks the attribute. Returning +1 places item1 after it, so without
        // reversing, items missing the attribute sort before those that have it; reversing moves
        // them to the end.
        attr2 ?: return if (reversed) -1 else +1
        attr1 ?: return if (reversed) +1 else -1
        // Names mapped to null, and names not listed, get no comparator, so the two items tie
        // whatever their values.
        val result = getComparatorByAttribute()?.compare(attr1, attr2) ?: return 0
        return if (reversed) -result else result
    }

    /**
     * The lookup key is the lowercased attribute. The boolean-like flags are compared as text, so
     * their order follows the stored strings.
     */
    private fun getComparatorByAttribute() = when (getAttribute()) {
        "attack" -> NumberComparator
        "armor" -> NumberComparator
        "attack+" -> NumberComparator
        "attrib" -> null
        "axe" -> NumberComparator
        "charges" -> NumberComparator
        "club" -> NumberComparator
        "consumable" -> AlphabeticalComparator
        "critical%" -> PercentageComparator
        "critical_chance" -> PercentageComparator
        "damage" -> RangeComparator
        "damage_type" -> AlphabeticalComparator
        "death%" -> NumberComparator
        "defense" -> NumberComparator
        "defense_modifier" -> NumberComparator
        "distance" -> NumberComparator
        "drowning%" -> NumberComparator
        "duration" -> DurationComparator
        "earth%" -> NumberComparator
        "earth_attack" -> NumberComparator
        "energy%" -> NumberComparator
        "energy_attack" -> NumberComparator
        "fansite" -> AlphabeticalComparator
        "fire%" -> NumberComparator
        "fire_attack" -> NumberComparator
        "fist" -> NumberComparator
        "food_time" -> NumberComparator
        "hands" -> AlphabeticalComparator
        "hit%+" -> NumberComparator
        "holy%" -> NumberComparator
        "hpleech%" -> PercentageComparator
        "hpleech_chance" -> PercentageComparator
        "ice%" -> NumberComparator
        "ice_attack" -> NumberComparator
        "imbue_slots" -> NumberComparator
        "imbuements" -> null
        "level" -> NumberComparator
        "life drain%" -> NumberComparator
        "magic" -> NumberComparator
        "magic_level" -> NumberComparator
        "mana drain%" -> NumberComparator
        "mana" -> NumberComparator
        "manaleech%" -> PercentageComparator
        "manaleech_chance" -> PercentageComparator
        "physical%" -> NumberComparator
        "range" -> null
        "regeneration" -> null
        "shielding" -> NumberComparator
        "speed" -> NumberComparator
        "sword" -> NumberComparator
        "vocation" -> null
        "volume" -> NumberComparator
        "words" -> null

        //Boolean attributes
        "destructible" -> AlphabeticalComparator
        "hangable" -> AlphabeticalComparator
        "holds_liquid" -> AlphabeticalComparator
        "rewritable" -> AlphabeticalComparator
        "writable_chars" -> AlphabeticalComparator
        "writable" -> AlphabeticalComparator

        else -> null
    }

    object PercentageComparator : Comparator<ItemAttribute> {
        override fun compare(attr1: ItemAttribute, attr2: ItemAttribute): Int {
            // Takes the first run of digits found, so "15%" gives 15. A null value is matched as
            // an empty string, whose empty match parses to the 9999 fallback.
            val pattern = Pattern.compile("([0-9]*)")
            val matcher1 = pattern.matcher(attr1.value ?: "")
            val matcher2 = pattern.matcher(attr2.value ?: "")
            return (if (matcher1.find()) safeStringToInt(matcher1.group(1)) else 0)
                .compareTo(
                    if (matcher2.find()) safeStringToInt(matcher2.group(1)) else 0
                )
        }
    }

    object NumberComparator : Comparator<ItemAttribute> {
        /**
         * Null or unparsable values become 9999, so in ascending order "12" sorts before "abc".
         */
        override fun compare(attr1: ItemAttribute, attr2: ItemAttribute) =
            safeStringToInt(attr1.value).compareTo(safeStringToInt(attr2.value))
    }

    object AlphabeticalComparator : Comparator<ItemAttribute> {
        /**
         * A null value stands in as "ZZZZ", which places it after most text.
         */
        override fun compare(attr1: ItemAttribute, attr2: ItemAttribute) =
            (attr1.value ?: "ZZZZ").compareTo(attr2.value ?: "ZZZZ", ignoreCase = true)
    }

    object DurationComparator : Comparator<ItemAttribute> {
        override fun compare(attr1: ItemAttribute, attr2: ItemAttribute) =
            attributeToDuration(attr1).compareTo(attributeToDuration(attr2))

        /**
         * Expects "<number> <unit>", so "2 minutes" gives 2 × 60 = 120 seconds. An unknown unit, a
         * value that does not split into exactly two parts, or null gives 0.
         */
        private fun attributeToDuration(attr: ItemAttribute) =
            attr.value?.split(" ")?.let {
                if (it.size == 2) {
                    val multiplier = when (it[1]) {
                        "second", "seconds" -> 1
                        "minute", "minutes" -> 60
                        "hour", "hours" -> 3600
                        else -> 0 //Unknown duration type
                    }
                    safeStringToFloat(it[0]) * multiplier
                } else 0f
            } ?: 0f
    }

    object RangeComparator : Comparator<ItemAttribute> {
        override fun compare(attr1: ItemAttribute, attr2: ItemAttribute) =
            rangeAverage(attr1).compareTo(rangeAverage(attr2))

        /**
         * Averages a "low-high" pair: "10-20" gives (10 + 20) / 2 = 15. Dividing by 2f keeps the
         * half, so "10-21" gives 15.5. A value without exactly one hyphen, or null, gives 0.
         */
        private fun rangeAverage(attr1: ItemAttribute) =
            attr1.value?.split("-")?.let {
                if (it.size == 2)
                    (safeStringToInt(it[0]) + safeStringToInt(it[1])) / 2f
                else 0f
            } ?: 0f
    }

    companion object {
        /**
         * Never throws for bad input. Null and text that toInt rejects both give 9999, and the
         * second also logs an error, so such values sort as large numbers.
         */
        fun safeStringToInt(str: String?) = try {
            str?.toInt() ?: 9999
        } catch (e: NumberFormatException) {
            Timber.e("Attribute: $str is not an int")
            9999
        }

        /**
         * Same fallback as safeStringToInt, but as a float, for the number part of a duration.
         */
        fun safeStringToFloat(str: String?) = try {
            str?.toFloat() ?: 9999f
        } catch (e: NumberFormatException) {
            Timber.e("Attribute: $str is not a float")
            9999f
        }

        /**
         * Gathers every property name across all items and drops four names that are never
         * offered. Each remaining name is paired with its resource id, and only names
         * StringsHelper knows are kept. The set removes repeats, so a property found on many items
         * appears once. A name StringsHelper does not list maps to unknown_property and is dropped
         * here.
         */
        fun getComparableAttributes(stringsHelper: StringsHelper, items: List<Item>): Set<Pair<String, Int>> {
            val allAttributes = ArrayList<ItemAttribute>()
            items.forEach { allAttributes.addAll(it.attributes) }
            return allAttributes.mapNotNull { it.property }
                .filterNot { it == "imbuements" }
                .filterNot { it == "vocation" }
                .filterNot { it == "words" }
                .filterNot { it == "regeneration" }
                .map { Pair(it, stringsHelper.attributeToStringResource(it)) }
                .filterNot { it.second == R.string.unknown_property } //Keep only properties with a known string resource
                .toSet()
        }
    }

}
