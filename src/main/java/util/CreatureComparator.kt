/*
 * Orders creatures by an attribute chosen by name, ignoring case, either experience or health.
 * Each attribute is handled by a nested comparator that puts null values first. An unknown
 * attribute makes every pair compare equal, so a stable sort keeps the input order. The reversed
 * flag negates results, which also moves nulls last.
 */
package util

import data.database.entity.Creature

import java.util.Comparator
import java.util.Locale

class CreatureComparator(private val attribute: String, private val reversed: Boolean): Comparator<Creature> {

    override fun compare(creature1: Creature, creature2: Creature): Int {
        val comparatorByAttribute = getComparatorByAttribute()

        val result = comparatorByAttribute?.compare(creature1, creature2) ?: 0
        // Example: 500 against 300 experience gives a positive result, and reversing makes it
        // negative, so the larger value sorts first.
        return if (reversed) result * -1 else result
    }

    fun getComparatorByAttribute(): Comparator<Creature>? {
        val attributeLowerCased = attribute.toLowerCase(Locale.getDefault())
        return when(attributeLowerCased) {
            "experience" -> ExperienceComparator()
            "health" -> HealthComparator()
            else -> null
        }
    }

    // Creatures without a value are ordered first
    internal class ExperienceComparator: Comparator<Creature> {
        override fun compare(o1: Creature, o2: Creature): Int {
            // Two nulls are equal, and a null before a value gives -1.
            if (o1.experience == null) return if (o2.experience == null) 0 else -1
            if (o2.experience == null) return 1
            return o1.experience.compareTo(o2.experience)
        }
    }

    internal class HealthComparator: Comparator<Creature> {
        override fun compare(o1: Creature, o2: Creature): Int {
            // Same null handling as experience, applied to hitPoints.
            if (o1.hitPoints == null) return if (o2.hitPoints == null) 0 else -1
            if (o2.hitPoints == null) return 1
            return o1.hitPoints.compareTo(o2.hitPoints)
        }
    }
}
