/*
 * Turns one Creature entity into the two shapes the lists use: a PreviewItem for a summary row,
 * and an ordered list of DetailItem rows for the detail screen. detail() fills that list in a
 * fixed section order (combat, general, damage modifiers, immunity, loot), and each section opens
 * with a DetailHeader, so an adapter shows the rows exactly as they were appended. The preview and
 * each loot row carry an intent built by DetailActivity.newIntent, which opens either the creature
 * itself or the dropped item.
 */
package view.model

import android.content.Context

import com.zendarix.tibiaandroid.R

import data.database.DataType
import data.database.entity.Creature
import data.model.DetailItem
import data.model.PreviewItem

import util.StringsHelper
import util.replaceNull

import view.activity.DetailActivity
import view.list.DetailHeader
import view.list.DetailInformation
import view.list.DetailProperty
import view.list.DetailReference

/**
 * Keeps the Context for string resources and intents. Nothing is cached, so each call reads the
 * creature's current fields.
 */
class CreatureViewModel(val context: Context, val creature: Creature) {
    fun previewCell(): PreviewItem {
        // A missing title shows the literal placeholder "title". Health and experience pass
        // through replaceNull before they are shown.
        return PreviewItem(
            name = creature.title ?: "title",
            primaryProperty = Pair(R.string.health, creature.hitPoints.replaceNull("-").toString()),
            secondaryProperty = Pair(R.string.experience, creature.experience.replaceNull("-").toString()),
            image = creature.image,
            intent = DetailActivity.newIntent(context, DataType.CREATURE, creature.articleId, creature.image)
        )
    }

    fun detail() : List<DetailItem> {
        val items = mutableListOf<DetailItem>()

        items.add(DetailHeader(R.string.detail_combat))
        items.add(DetailProperty(R.string.health, creature.hitPoints.toString()))
        items.add(DetailProperty(R.string.experience, creature.experience.toString()))
        // The speed, armor and maximum damage rows are left out entirely when the value is null.
        creature.speed?.let { items.add(DetailProperty(R.string.speed, it.toString())) }
        creature.armor?.let { items.add(DetailProperty(R.string.armor, it.toString())) }
        creature.maxDamage?.let { items.add(DetailProperty(R.string.maximum_damage, it.toString())) }
        items.add(DetailProperty(R.string.summon, creature.summonCost.toString()))

        items.add(DetailHeader(R.string.detail_general))
        items.add(DetailProperty(R.string.classification, creature.creatureClass ?: "class"))
        // One helper serves every yes/no row below. seesInvisible is an Int, so it goes through
        // yesNoFromInt instead of yesNoFromBoolean.
        val stringsHelper = StringsHelper(context)
        items.add(DetailProperty(R.string.illusionable, stringsHelper.yesNoFromBoolean(creature.isIllusionable)))
        items.add(DetailProperty(R.string.pushable, stringsHelper.yesNoFromBoolean(creature.isPushable)))
        items.add(DetailProperty(R.string.pushes, stringsHelper.yesNoFromBoolean(creature.pushesObjects())))

        items.add(DetailHeader(R.string.weakness))
        items.add(DetailProperty(R.string.physical, creature.modifierPhysical.toString()))
        items.add(DetailProperty(R.string.holy, creature.modifierHoly.toString()))
        items.add(DetailProperty(R.string.death, creature.modifierDeath.toString()))
        items.add(DetailProperty(R.string.fire, creature.modifierFire.toString()))
        items.add(DetailProperty(R.string.energy, creature.modifierEnergy.toString()))
        items.add(DetailProperty(R.string.ice, creature.modifierIce.toString()))
        items.add(DetailProperty(R.string.earth, creature.modifierEarth.toString()))
        items.add(DetailProperty(R.string.drown, creature.modifierDrown.toString()))
        items.add(DetailProperty(R.string.life_drain, creature.modifierHPDrain.toString()))

        items.add(DetailHeader(R.string.detail_immunity))
        items.add(DetailProperty(R.string.paralysable, stringsHelper.yesNoFromBoolean(creature.isParalysable)))
        items.add(DetailProperty(R.string.senses_invisible, stringsHelper.yesNoFromInt(creature.seesInvisible)))

        items.add(DetailHeader(R.string.detail_loot))

        // An empty drop list yields a single no_loot information row under the loot header, so the
        // section is never left bare.
        if (creature.creatureDrops.isNotEmpty()) {
            val drops = creature.creatureDrops
                    .map {
                        // Each drop becomes a two-line label, with the item name first and the
                        // range and chance below it, and the row opens the item's own detail
                        // screen.
                        DetailReference(
                            "${it.itemName}\n${dropChanceText(it.chance, it.max, it.min)}",
                            it.itemImage,
                            intent = DetailActivity.newIntent(context, DataType.ITEM, it.itemId, it.itemImage)
                        )
                    }

            items.addAll(drops)
        } else {
            items.add(DetailInformation(R.string.no_loot))
        }

        return items
    }

    /**
     * Builds the loot subtitle. For min 1, max 3 and chance 0.5 the text is "[1 to 3]\nChance:
     * 0.50%", and a null chance prints "?".
     */
    private fun dropChanceText(chance: Float?, max: Int?, min: Int?) : String {
        return StringBuilder("[$min to $max]").apply {
            append("\nChance: ")

            append(chance?.let { "%.2f%%".format(it) } ?: "?")
        }.toString()
    }
}
