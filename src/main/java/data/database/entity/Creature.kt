/*
 * Holds one creature record, with nearly every column nullable, plus a mutable list of its drops.
 * The boolean accessors turn null into false, so callers get a plain true or false.
 */
package data.database.entity

/**
 * articleId is the only non-null column; creatureDrops defaults to a fresh empty ArrayList for
 * each instance, which callers may fill.
 */
data class Creature(
    val abilities: String?,
    val armor: Int?,
    val article: String?,
    val articleId: Int,
    val bestiaryClass: String?,
    val bestiaryLevel: String?,
    val bestiaryOccurrence: String?,
    val boss: Int?,
    val convinceCost: Int?,
    val creatureClass: String?,
    val experience: Int?,
    val hitPoints: Int?,
    val illusionable: Boolean?,
    val image: ByteArray?,
    val maxDamage: Int?,
    val modifierDeath: Int?,
    val modifierDrown: Int?,
    val modifierEarth: Int?,
    val modifierEnergy: Int?,
    val modifierFire: Int?,
    val modifierHoly: Int?,
    val modifierHPDrain: Int?,
    val modifierIce: Int?,
    val modifierPhysical: Int?,
    val name: String?,
    val paralysable: Boolean?,
    val plural: String?,
    val pushObjects: Boolean?,
    val pushable: Boolean?,
    val seesInvisible: Int?,
    val speed: Int?,
    val summonCost: Int?,
    val timestamp: Int?,
    val title: String?,
    val type: String?,
    val typeSecondary: String?,
    val version: String?,
    val walksAround: String?,
    val walksThrough: String?,
    val creatureDrops: MutableList<CreatureDrop> = ArrayList()
) {
    /**
     * A null illusionable reads as false, the same as a stored false.
     */
    val isIllusionable: Boolean
        get() = illusionable == true

    val isPushable: Boolean
        get() = pushable == true

    /**
     * A null pushObjects yields false; unlike its neighbours, this check is a function, not a
     * property.
     */
    fun pushesObjects(): Boolean = pushObjects == true

    val isParalysable: Boolean
        get() = paralysable == true
}
