/*
 * Wraps a Spell entity for display. gridCell turns it into a cell whose intent opens the spell's
 * detail screen. detail flattens its fields into an ordered list of section headers, labelled
 * properties and NPC references, each reference linking to that NPC's detail screen.
 */
package view.model

import android.content.Context
import com.zendarix.tibiaandroid.R
import data.database.DataType
import data.database.entity.Spell
import data.model.DetailItem
import view.activity.DetailActivity
import view.list.DetailHeader
import view.list.DetailProperty
import view.list.DetailReference
import view.list.GridCell

class SpellViewModel(private val context: Context, val spell: Spell) {
    fun gridCell(): GridCell {
        return GridCell(
                spell.name ?: "",
                spell.image,
                DetailActivity.newIntent(context, DataType.SPELL, spell.articleId, spell.image)
        )
    }

    /**
     * Each header is added right before the properties it groups, so the list shows the sections
     * in this order.
     */
    fun detail(): List<DetailItem> = mutableListOf<DetailItem>().apply {
        add(DetailHeader(R.string.detail_usage))
        add(DetailProperty(R.string.spells_mana_cost, spell.mana.toString()))
        add(DetailProperty(R.string.words, spell.words ?: "-"))
        add(DetailProperty(R.string.cooldown, spell.cooldown.toString()))

        add(DetailHeader(R.string.detail_requirement))
        add(DetailProperty(R.string.vocation, getVocations(spell)))
        // Any nonzero premium value shows as Yes, and zero shows as No.
        add(DetailProperty(R.string.premium, if (spell.premium != 0) "Yes" else "No"))
        add(DetailProperty(R.string.promotion, if (spell.premium != 0) "Yes" else "No"))
        add(DetailProperty(R.string.level, spell.level.toString()))

        add(DetailHeader(R.string.detail_other))
        add(DetailProperty(R.string.cost, spell.price.toString()))

        add(DetailHeader(R.string.detail_learn_from))
        // Adds one reference per teaching NPC; an empty taughtBy leaves this header with nothing
        // below it.
        addAll(spell.taughtBy.map { DetailReference(it.npcName, it.npcImage,
                DetailActivity.newIntent(context, DataType.NPC, it.npcID, it.npcImage)) })
    }

    /**
     * Joins the set vocations in a fixed order, so knights plus druids gives "Knight, Druid"; with
     * no flag set, reduce on the empty list throws.
     */
    private fun getVocations(spell: Spell): String {
        return listOfNotNull(
                if (spell.isForKnights) "Knight" else null,
                if (spell.isForSorcerers) "Sorcerer" else null,
                if (spell.isForPaladins) "Paladin" else null,
                if (spell.isForDruids) "Druid" else null
        ).reduce { acc, s -> "$acc, $s" }
    }
}
