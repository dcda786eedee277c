/*
 * Holds one item record whose columns are mostly nullable, plus attribute, drop and NPC offer
 * lists that start empty and can be replaced after construction. Three nullable flags stay private
 * and are read through the Boolean properties below.
 */
package data.database.entity

data class Item(
    val article: String?,
    val articleId: Int,
    val clientId: Int?,
    val flavorText: String?,
    val image: ByteArray?,
    val itemClass: String?,
    val lightColor: Int?,
    val lightRadius: Int?,
    private val marketable: Boolean?,
    val name: String?,
    private val pickupable: Boolean?,
    val plural: String?,
    private val stackable: Boolean?,
    val timeStamp: Int?,
    val title: String,
    val type: String?,
    val typeSecondary: String?,
    val valueBuy: Int?,
    val valueSell: Int?,
    val version: String?,
    val weight: Float?,
    var attributes: MutableList<ItemAttribute> = mutableListOf(),
    var whoDrop: MutableList<DroppedBy> = mutableListOf(),
    var buyFrom: MutableList<NPCOffer> = mutableListOf(),
    var sellTo: MutableList<NPCOffer> = mutableListOf()
) {
    /**
     * Both null and false read as false, so an item with no stored stackable value counts as not
     * stackable. The two getters below follow the same rule.
     */
    val isStackable: Boolean
        get() = stackable == true

    val isMarketable: Boolean
        get() = marketable == true

    val isPickupable: Boolean
        get() = pickupable == true
}
