package util

import kotlin.math.roundToInt

/*
    Returns the rounded level bounds for the given level:
    level / 1.5 as the lower bound
    level * 1.5 as the upper bound
*/
object PartyLevelCalculator {

    /**
     * 100 gives (67, 150). roundToInt rounds halves up, so 5 gives (3, 8).
     */
    fun getPartyLevelBounds(targetLevel: Int): Pair<Int, Int> {
        val lower = (2.0 * targetLevel / 3.0).roundToInt()
        val upper = (1.5 * targetLevel).roundToInt()
        return Pair(lower, upper)
    }

}
