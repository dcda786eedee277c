/*
 * Picks the two headline values shown for an item in a preview row, each as a string resource id
 * paired with its text. The primary value depends on the category group derived from the item's
 * type and reads named attributes through attributeOrDefault. Any group not matched falls back to
 * the buy price. The secondary value is the Level attribute when one exists, and otherwise the
 * weight.
 */
package view.model

import com.zendarix.tibiaandroid.R

import data.model.ItemCategoryGroup

import data.database.entity.Item

class ItemMainPropertiesCreator(private val item: Item) {
    fun primaryProperty(): Pair<Int, String> {
        // A null type is passed on as the text "type?", so the group lookup always receives a
        // string.
        val group = ItemCategoryGroup.getGroupForType(item.type ?: "type?")

        when(group) {
            ItemCategoryGroup.MAGIC_WEAPONS -> {
                return Pair(
                        R.string.attack_and_magic,
                        "${attributeOrDefault("damage", "?")}/${attributeOrDefault("magic", "0")}"
                )
            }
            ItemCategoryGroup.WEARABLES -> {
                return Pair(R.string.armor, attributeOrDefault("armor", "?"))
            }
            ItemCategoryGroup.SHIELDS -> {
                return Pair(
                        R.string.defense_and_attribute,
                        "${attributeOrDefault("defense", "0")}/${attributeOrDefault("attrib", "-")}"
                )
            }
            ItemCategoryGroup.RINGS -> {
                return Pair(R.string.duration, attributeOrDefault("duration", "?"))
            }
            ItemCategoryGroup.MELEE_WEAPONS -> {
                return Pair(
                        R.string.attack_and_defense,
                        "${attributeOrDefault("attack", "0")}/${attributeOrDefault("defense", "0")}"
                )
            }
            ItemCategoryGroup.DISTANCE_WEAPONS -> {
                // Stackable distance items show plain attack. The others show their attack and hit
                // modifiers, for example "2/1", with "0" standing in for a missing one.
                if (item.isStackable) {
                    return Pair(R.string.attack, attributeOrDefault("attack", "?"))
                } else {
                    return Pair(
                            R.string.attack_modifier_and_hit_modifier,
                            "${attributeOrDefault("attack+", "0")}/${attributeOrDefault("Hit+", "0")}"
                    )
                }
            }
            ItemCategoryGroup.AMMUNITION -> {
                return Pair(R.string.attack, attributeOrDefault("attack", "?"))
            }
            ItemCategoryGroup.TRAINING_WEAPONS -> {
                return Pair(R.string.charges, attributeOrDefault("charges", "?"))
            }
            else -> {}
        }

        return Pair(R.string.price, item.valueBuy.toString())
    }

    /**
     * Takes the first attribute whose property equals key exactly, and a missing attribute or null
     * value returns default. "minutes" is shortened before "minute" because the reverse order
     * would turn "10 minutes" into "10 Mins" instead of "10 Min".
     */
    private fun attributeOrDefault(key: String, default: String) : String {
        return item.attributes.firstOrNull { it.property == key }?.value?.replace("minutes", "Min")?.
                replace("minute", "Min")?.replace("hours", "Hours") ?: default
    }

    fun secondaryProperty(): Pair<Int, String> {
        // The Level attribute, when present, takes priority over the weight.
        item.attributes.firstOrNull { it.property == "Level" }?.let {
            return Pair(R.string.level, it.value ?: "?")
        }

        return Pair(R.string.weight, item.weight?.toString() ?: "0")
    }
}
