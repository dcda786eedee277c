/*
 * Sorts item type names into ten broad groups. Each constant lists its type names in
 * categoriesNames, and getGroupForType checks those lists in a fixed order and returns the first
 * group whose list holds the given name. Any name in no list falls back to OTHER.
 */
package data.model

enum class ItemCategoryGroup {
    AMMUNITION,
    DISTANCE_WEAPONS,
    MAGIC_WEAPONS,
    MELEE_WEAPONS,
    OTHER,
    RINGS,
    RUNES,
    SHIELDS,
    TRAINING_WEAPONS,
    WEARABLES;

    /**
     * Builds a new list on every call. Callers match with the in operator, so a match must be
     * exact and is case-sensitive.
     */
    fun categoriesNames(): List<String> {
        return when (this) {
            AMMUNITION -> listOf("Ammunition")
            DISTANCE_WEAPONS -> listOf("Distance Weapons")
            MAGIC_WEAPONS -> listOf("Rods", "Wands")
            MELEE_WEAPONS -> listOf("Axe Weapons", "Axes", "Club Weapons", "Sword Weapons")
            // Both "Decoration" and "Decorations" are listed, so either spelling maps to OTHER.
            OTHER -> listOf(
                "Blessing Charms", "Books", "Clothing Accessories",
                "Containers", "Contest Prizes", "Creature Products", "Decoration", "Decorations",
                "Documents and Papers", "Dolls and Bears", "Enchanted Items", "Fluid Containers", "Food",
                "Furniture", "Game Tokens", "Keys", "Kitchen Tools", "Light Sources", "Liquids",
                "Magical Items", "Metals", "Musical Instruments", "Painting Equipment", "Party Items",
                "Plants and Herbs", "Quest Items", "Rubbish", "Taming Items", "Tools", "Trophies", "Valuables"
            )
            RINGS -> listOf("Rings")
            RUNES -> listOf("Attack Runes", "Healing Runes", "Support Runes")
            SHIELDS -> listOf("Shields", "Spellbooks")
            TRAINING_WEAPONS -> listOf("Training Weapons", "Exercise Weapons")
            WEARABLES -> listOf("Amulets and Necklaces", "Armors", "Boots", "Helmets", "Legs")
        }
    }

    companion object {
        /**
         * No name appears in two lists, so the order of checks changes only how many lists are
         * built and scanned, not the result. A name in no list, such as "Spears", goes through
         * every check and returns OTHER.
         */
        fun getGroupForType(itemType: String): ItemCategoryGroup {
            return when {
                itemType in OTHER.categoriesNames() -> OTHER
                itemType in WEARABLES.categoriesNames() -> WEARABLES
                itemType in MELEE_WEAPONS.categoriesNames() -> MELEE_WEAPONS
                itemType in DISTANCE_WEAPONS.categoriesNames() -> DISTANCE_WEAPONS
                itemType in AMMUNITION.categoriesNames() -> AMMUNITION
                itemType in MAGIC_WEAPONS.categoriesNames() -> MAGIC_WEAPONS
                itemType in RINGS.categoriesNames() -> RINGS
                itemType in RUNES.categoriesNames() -> RUNES
                itemType in SHIELDS.categoriesNames() -> SHIELDS
                itemType in TRAINING_WEAPONS.categoriesNames() -> TRAINING_WEAPONS
                else -> OTHER
            }
        }
    }
}
