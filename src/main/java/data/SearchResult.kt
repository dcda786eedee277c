/*
 * Turns database entities of four kinds into uniform search rows, each holding a title, a
 * localized summary line, an optional image and an Intent that opens the detail screen. Each from
 * overload picks a string resource and two fields for the summary. It also tags the Intent with
 * the matching data type and article id.
 */
package data

import android.content.Context
import android.content.Intent

import com.zendarix.tibiaandroid.R

import data.database.DataType
import data.database.entity.Creature
import data.database.entity.Item
import data.database.entity.NPC
import data.database.entity.Spell
import data.model.Clickable

import view.activity.DetailActivity

/**
 * Implements Clickable by exposing a prebuilt intent, and image refers to the same array as the
 * source entity.
 */
class SearchResult(
    val name: String,
    val description: String,
    val image: ByteArray?,
    override val intent: Intent
) : Clickable {

    companion object {
        fun from(context: Context, item: Item): SearchResult {
            // A null item title throws NullPointerException here, and spell and NPC names behave
            // the same way.
            val name = item.title!!
            val description = context.getString(
                R.string.search_item_description,
                item.itemClass,
                item.weight?.toString() ?: "?"
            )
            val image = item.image
            val intent =
                DetailActivity.newIntent(context, DataType.ITEM, item.articleId, item.image)
            return SearchResult(name, description, image, intent)
        }

        fun from(context: Context, creature: Creature): SearchResult {
            // Unlike the other kinds, a null creature title falls back to a fixed label instead of
            // throwing.
            val name = creature.title ?: "other title"
            val description = context.getString(
                R.string.search_creature_description,
                creature.hitPoints,
                creature.experience
            )
            val image = creature.image
            val intent =
                DetailActivity.newIntent(context, DataType.CREATURE, creature.articleId, creature.image)
            return SearchResult(name, description, image, intent)
        }

        fun from(context: Context, spell: Spell): SearchResult {
            val name = spell.name!!
            val description = context.getString(
                R.string.search_spell_description,
                spell.mana,
                spell.price
            )
            val image = spell.image
            val intent =
                DetailActivity.newIntent(context, DataType.SPELL, spell.articleId, spell.image)
            return SearchResult(name, description, image, intent)
        }

        fun from(context: Context, npc: NPC): SearchResult {
            val name = npc.name!!
            val description = context.getString(
                R.string.search_npc_description,
                npc.city,
                npc.job
            )
            val image = npc.image
            val intent =
                DetailActivity.newIntent(context, DataType.NPC, npc.articleId, npc.image)
            return SearchResult(name, description, image, intent)
        }
    }
}
