/*
 * Builds the preview row and the detail rows for one Item. The preview hands its two headline
 * values to ItemMainPropertiesCreator. detail() appends sections in a fixed order (properties,
 * general, buy from, sell to, dropped by), each headed by a DetailHeader. Trade and drop rows are
 * DetailReferences whose intents open the linked NPC or creature, and an empty section gets a
 * single information row instead.
 */
package view.model

import android.content.Context

import com.zendarix.tibiaandroid.R

import data.database.DataType
import data.database.entity.Item
import data.model.DetailItem
import data.model.PreviewItem

import java.util.Locale

import util.StringsHelper
import util.TibiaApplication

import view.activity.DetailActivity
import view.list.DetailHeader
import view.list.DetailInformation
import view.list.DetailProperty
import view.list.DetailReference

class ItemViewModel(val context: Context, val item: Item) {
    fun previewCell(): PreviewItem {
        return PreviewItem(
                item.title,
                ItemMainPropertiesCreator(item).primaryProperty(),
                ItemMainPropertiesCreator(item).secondaryProperty(),
                item.image,
                DetailActivity.newIntent(context, DataType.ITEM, item.articleId, item.image)
        )
    }

    fun detail(): List<DetailItem> {
        // Strings here come from the application-wide helper, while the trade labels below read
        // the gp suffix from the passed context.
        val helper = StringsHelper(TibiaApplication.application)
        val items = mutableListOf<DetailItem>()

        items.add(DetailHeader(R.string.detail_properties))
        items.add(DetailProperty(R.string.look_text, item.flavorText ?: "-"))

        //Attributes
        if (item.attributes.isNotEmpty()) {
            val attributes = item.attributes
                    .map {
                        // The attribute's property name selects the label resource. The row's text
                        // is the raw value, except for vocation.
                        val identifier = helper.attributeToStringResource(it.property)

                        val value = if (identifier == R.string.vocation) {
                            // A vocation value such as "knight+paladin" is split on "+", each part
                            // is translated by vocationToString, and the parts are joined with ",
                            // ". split always returns at least one element, so reduce always has
                            // something to start from.
                            it.value?.split("+")?.map { helper.vocationToString(it) }?.reduce { acc, s -> "$acc, $s" } ?: ""
                        }
                            else it.value

                        // Only the first character is upper-cased, and a null value shows "-".
                        DetailProperty(identifier, value?.capitalize(Locale.getDefault()) ?: "-")
                    }

            items.addAll(attributes)
        } else {
            // With no attributes at all, the section still shows a single level row stating that
            // there is no restriction.
            items.add(DetailProperty(R.string.level, "No level restriction"))
        }

        items.add(DetailHeader(R.string.detail_general))
        items.add(DetailProperty(R.string.classification, item.itemClass ?: "-"))
        items.add(DetailProperty(R.string.stackable, helper.yesNoFromBoolean(item.isStackable)))
        items.add(DetailProperty(R.string.weight, item.weight.toString()))

        //Buy from
        items.add(DetailHeader(R.string.detail_buy_from))
        if (item.buyFrom.isEmpty()) {
            items.add(DetailInformation(R.string.not_sold))
        } else {
            val buyFrom = item.buyFrom
                    .map { DetailReference(
                            namePlusPrice(context, it.npcName, it.value),
                            it.npcImage,
                            DetailActivity.newIntent(context, DataType.NPC, it.npcId, it.npcImage)
                    ) }
            items.addAll(buyFrom)
        }

        //Sell to
        items.add(DetailHeader(R.string.detail_sell_to))
        if (item.sellTo.isEmpty()) {
            items.add(DetailInformation(R.string.not_bought))
        } else {
            val sellTo = item.sellTo
                    .map { DetailReference(
                            namePlusPrice(context, it.npcName, it.value),
                            it.npcImage,
                            DetailActivity.newIntent(context, DataType.NPC, it.npcId, it.npcImage)
                    ) }
            items.addAll(sellTo)
        }

        //Who drop
        items.add(DetailHeader(R.string.dropped_by))
        if (item.whoDrop.isEmpty()) {
            items.add(DetailInformation(R.string.not_dropped))
        } else {
            val drops = item.whoDrop
                    .map { DetailReference(
                            it.creatureName,
                            it.creatureImage,
                            DetailActivity.newIntent(context, DataType.CREATURE, it.creatureId, it.creatureImage)
                    ) }
            items.addAll(drops)
        }

        return items
    }

    /**
     * Forms the two-line trade label: the name, then for example "50" followed directly by the gp
     * string.
     */
    private fun namePlusPrice(context: Context, name: String, price: Int) =
            "$name\n$price${context.getString(R.string.gp)}"
}
