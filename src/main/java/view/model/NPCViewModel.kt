/*
 * Turns one NPC into a grid tile and a list of detail rows. The city and job sections always
 * appear, with "?" for a missing value. The buys, sells and teaches sections are added only when
 * their list has entries, so an NPC with no trade shows just the first two sections. Every
 * reference row pairs a name with a price label from getPriceLabel and opens the item or spell
 * detail screen.
 */
package view.model

import android.content.Context

import com.zendarix.tibiaandroid.R

import data.database.DataType
import data.database.entity.NPC
import data.model.DetailItem

import java.util.Locale

import view.activity.DetailActivity
import view.list.DetailHeader
import view.list.DetailProperty
import view.list.DetailReference
import view.list.GridCell

class NPCViewModel(private val context: Context, private val npc: NPC) {
    /**
     * The tile opens this NPC's own detail screen, and a null name shows "-".
     */
    fun gridCell(): GridCell {
        return GridCell(
            text = npc.name ?: "-",
            image = npc.image,
            intent = DetailActivity.newIntent(context, DataType.NPC, npc.articleId, npc.image)
        )
    }

    fun detail(): List<DetailItem> {
        val items = mutableListOf<DetailItem>()

        items.add(DetailHeader(R.string.detail_geographical))
        // Only the first letter is upper-cased, using the default locale, so "thais" becomes
        // "Thais".
        items.add(DetailProperty(R.string.city, npc.city?.capitalize(Locale.getDefault()) ?: "?"))

        items.add(DetailHeader(R.string.detail_occupational))
        items.add(DetailProperty(R.string.job, npc.job?.capitalize(Locale.getDefault()) ?: "?"))

        if (npc.buyItems.isNotEmpty()) {
            items.add(DetailHeader(R.string.detail_buys))

            val buyItems = npc.buyItems.map {
                DetailReference(
                    "${it.itemName}\n${getPriceLabel(it.value)}",
                    it.itemImage,
                    DetailActivity.newIntent(context, DataType.ITEM, it.itemID, it.itemImage)
                )
            }

            items.addAll(buyItems)
        }

        if (npc.sellItems.isNotEmpty()) {
            items.add(DetailHeader(R.string.detail_sells))

            val sellItems = npc.sellItems.map {
                DetailReference(
                    "${it.itemName}\n${getPriceLabel(it.value)}",
                    it.itemImage,
                    DetailActivity.newIntent(context, DataType.ITEM, it.itemID, it.itemImage)
                )
            }

            items.addAll(sellItems)
        }

        if (npc.teachesSpells.isNotEmpty()) {
            items.add(DetailHeader(R.string.detail_teaches))

            val spells = npc.teachesSpells.map {
                DetailReference(
                    "${it.spellName}\n${getPriceLabel(it.spellPrice)}",
                    it.spellImage,
                    DetailActivity.newIntent(context, DataType.SPELL, it.spellID, it.spellImage)
                )
            }

            items.addAll(spells)
        }

        return items
    }

    /**
     * A price of 0 reads as the free string rather than "0gp". Any other price, such as 500,
     * becomes "500" followed directly by the gp string.
     */
    private fun getPriceLabel(price: Int): String {
        return if (price == 0) {
            context.getString(R.string.free)
        } else {
            "$price${context.getString(R.string.gp)}"
        }
    }
}
