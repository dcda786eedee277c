/*
 * Enumerates the kinds of database records, from creatures and spells to items and NPCs.
 */
package data.database

enum class DataType {
    CREATURE,
    CREATURE_TYPE,
    SPELL,
    ITEM,
    NPC,
    ITEM_TYPE,
}
