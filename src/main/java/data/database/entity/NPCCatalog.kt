/*
 * Links an item, by ID, name and image, to a vendor and a value in one currency.
 */
package data.database.entity

data class NPCCatalog(
    val currencyId: Int,
    val itemID: Int,
    val vendorID: Int,
    val value: Int,
    val itemName: String,
    val itemImage: ByteArray
)
