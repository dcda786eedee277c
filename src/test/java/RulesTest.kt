/*
 * Tests the sort and display rules on the plain JVM, without a Robolectric runner. Covered are
 * ItemComparator's parsing of attribute formats and where items lacking the attribute go, and
 * CreatureComparator's handling of nulls and unknown keys. Also tested are the party level bounds,
 * the exact type-to-group lookup, and the properties ItemMainPropertiesCreator picks per group.
 * Two builders fill Item and Creature with nulls except the fields these rules read.
 */
import com.zendarix.tibiaandroid.R
import data.database.entity.Creature
import data.database.entity.Item
import data.database.entity.ItemAttribute
import data.model.ItemCategoryGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import util.CreatureComparator
import util.ItemComparator
import util.PartyLevelCalculator
import view.model.ItemMainPropertiesCreator

/** The rules that the item and creature lists and the calculator rest on. */
class RulesTest {

    /**
     * Only the title, type, stackability and attributes vary. The fixed 7 and 1.5 show up later as
     * the Food price and the fallback weight.
     */
    private fun item(title: String, type: String = "Armors", stackable: Boolean = false, vararg attributes: Pair<String, String?>) =
        Item(null, 1, null, null, null, null, null, null, null, null, null, null, stackable, null, title, type, null, 7, null,
            null, 1.5f, attributes.map { ItemAttribute(1, it.first, it.second) }.toMutableList())

    /**
     * Item i gets the i-th value under one attribute, so the result lists indexes in sorted order.
     */
    private fun sortedTitles(attribute: String, reversed: Boolean, vararg values: String?) =
        values.mapIndexed { i, value -> item("$i", attributes = arrayOf(attribute to value)) }
            .sortedWith(ItemComparator(attribute, reversed)).map { it.title }

    @Test
    fun itemComparatorKinds() {
        // armor compares as numbers: 2, 4, 10 gives 1, 2, 0, not text order.
        assertEquals(listOf("1", "2", "0"), sortedTitles("armor", false, "10", "2", "4"))
        // Percentages compare by number, and the non-number x comes last.
        assertEquals(listOf("2", "0", "1"), sortedTitles("critical%", false, "12%", "x", "5%"))
        assertEquals(listOf("1", "0"), sortedTitles("hands", false, "two", "One"))
        // Durations compare across units: 30 seconds, then 5 minutes, then 1 hour.
        assertEquals(listOf("1", "2", "0"), sortedTitles("duration", false, "1 hour", "30 seconds", "5 minutes"))
        // Damage ranges put 5-7 before 10-20, which text order would reverse.
        assertEquals(listOf("1", "0"), sortedTitles("damage", false, "10-20", "5-7"))
        // An attribute with no special kind keeps the input order here: b stays ahead of a.
        assertEquals(listOf("0", "1"), sortedTitles("attrib", false, "b", "a"))
    }

    @Test
    fun itemComparatorLackingAttributeAndReversed() {
        val items = listOf(item("a", attributes = arrayOf("armor" to "3")), item("none"), item("b", attributes = arrayOf("armor" to "9")))
        // The attribute name matches regardless of case, and an item lacking it sorts first when
        // ascending.
        assertEquals(listOf("none", "a", "b"), items.sortedWith(ItemComparator("Armor", false)).map { it.title })
        // Reversing flips the whole order, moving the lacking item last.
        assertEquals(listOf("b", "a", "none"), items.sortedWith(ItemComparator("armor", true)).map { it.title })
        // Two items that both lack the attribute compare equal.
        assertEquals(0, ItemComparator("armor", false).compare(item("none"), item("other")))
        assertEquals(9999, ItemComparator.safeStringToInt("ten"))
    }

    /**
     * Only articleId, experience and hit points are set.
     */
    private fun creature(id: Int, hitPoints: Int?, experience: Int?) = Creature(null, null, null, id, null, null, null, null,
        null, null, experience, hitPoints, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null)

    @Test
    fun creatureComparatorNullsFirstReversedAndUnknown() {
        val creatures = listOf(creature(1, 50, 10), creature(2, null, null), creature(3, 20, 30))
        // Health puts nulls first, then sorts low to high.
        assertEquals(listOf(2, 3, 1), creatures.sortedWith(CreatureComparator("Health", false)).map { it.articleId })
        // Reversed experience goes high to low, with the null last, and the key ignores case.
        assertEquals(listOf(3, 1, 2), creatures.sortedWith(CreatureComparator("experience", true)).map { it.articleId })
        // An unknown key such as speed keeps the input order.
        assertEquals(listOf(1, 2, 3), creatures.sortedWith(CreatureComparator("speed", false)).map { it.articleId })
    }

    @Test
    fun partyLevelBoundsRoundHalvesUp() {
        // Level 5 gives 3.33 rounded down to 3 and 7.5 rounded up to 8; level 1 gives 1 and 2.
        assertEquals(Pair(3, 8), PartyLevelCalculator.getPartyLevelBounds(5))
        assertEquals(Pair(1, 2), PartyLevelCalculator.getPartyLevelBounds(1))
    }

    @Test
    fun groupForTypeIsExactAndCaseSensitive() {
        assertEquals(ItemCategoryGroup.MAGIC_WEAPONS, ItemCategoryGroup.getGroupForType("Rods"))
        assertEquals(ItemCategoryGroup.TRAINING_WEAPONS, ItemCategoryGroup.getGroupForType("Exercise Weapons"))
        // The lookup is exact, so lower-case rods or a trailing space fall to OTHER.
        assertEquals(ItemCategoryGroup.OTHER, ItemCategoryGroup.getGroupForType("rods"))
        assertEquals(ItemCategoryGroup.OTHER, ItemCategoryGroup.getGroupForType("Rods "))
    }

    @Test
    fun mainPropertiesFollowTheGroup() {
        fun primary(type: String, stackable: Boolean = false, vararg attributes: Pair<String, String?>) =
            ItemMainPropertiesCreator(item("x", type, stackable, *attributes)).primaryProperty()
        // Two-part properties are joined with a slash, and the cases below pin what a missing part
        // shows: ?, - or 0.
        assertEquals(Pair(R.string.attack_and_magic, "13-25/0"), primary("Wands", attributes = arrayOf("damage" to "13-25")))
        assertEquals(Pair(R.string.armor, "?"), primary("Helmets"))
        assertEquals(Pair(R.string.defense_and_attribute, "31/-"), primary("Spellbooks", attributes = arrayOf("defense" to "31")))
        // Durations are shortened, so 20 minutes shows as 20 Min.
        assertEquals(Pair(R.string.duration, "20 Min"), primary("Rings", attributes = arrayOf("duration" to "20 minutes")))
        assertEquals(Pair(R.string.attack_and_defense, "14/12"), primary("Axes", attributes = arrayOf("attack" to "14", "defense" to "12")))
        // Stackability decides the distance weapon case. Stackable shows attack, while
        // non-stackable shows attack+ and Hit+ and leaves attack out.
        assertEquals(Pair(R.string.attack, "25"), primary("Distance Weapons", true, "attack" to "25"))
        assertEquals(Pair(R.string.attack_modifier_and_hit_modifier, "2/5"),
            primary("Distance Weapons", false, "attack+" to "2", "Hit+" to "5", "attack" to "9"))
        assertEquals(Pair(R.string.attack, "?"), primary("Ammunition"))
        assertEquals(Pair(R.string.charges, "500"), primary("Training Weapons", attributes = arrayOf("charges" to "500")))
        // Food shows the price, the 7 from the builder.
        assertEquals(Pair(R.string.price, "7"), primary("Food"))
        // A Level attribute gives the level row even with a null value, shown as ?. Lower-case
        // level is not matched, so the 1.5 weight shows instead.
        assertEquals(Pair(R.string.level, "?"), ItemMainPropertiesCreator(item("x", attributes = arrayOf("Level" to null))).secondaryProperty())
        assertEquals(Pair(R.string.weight, "1.5"), ItemMainPropertiesCreator(item("x", attributes = arrayOf("level" to "8"))).secondaryProperty())
    }
}
