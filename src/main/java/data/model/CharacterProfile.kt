/*
 * Holds one character's profile as Gson builds it from the JSON keys named in each SerializedName,
 * and turns it into labelled rows for display. getAttributesList pairs each field with a string
 * resource id used as its label, so a caller can show every field without reaching the private
 * properties.
 */
package data.model

import com.google.gson.annotations.SerializedName
import com.zendarix.tibiaandroid.R

/**
 * Only name and level are public; every other field is private and is read only through
 * getAttributesList.
 */
data class CharacterProfile(
    @SerializedName("name") val name: String,
    @SerializedName("sex") private val sex: String,
    @SerializedName("vocation") private val vocation: String,
    @SerializedName("level") val level: Int,
    @SerializedName("achievemente_points") private val achievementPoints: Int,
    @SerializedName("world") private val world: String,
    @SerializedName("residence") private val residence: String,
    @SerializedName("last_login") private val lastLogin: String,
    @SerializedName("comment") private val comment: String,
    @SerializedName("account_status") private val accountStatus: String,
    @SerializedName("former_name") private val formerName: String,
    @SerializedName("former_world") private val formerWorld: String,
    @SerializedName("guild_membership") private val guildMembership: String
) {

    /**
     * Builds a new list of thirteen pairs, one per field, with the resource id first and the value
     * as text second; Int fields are turned into strings, so a level of 42 becomes "42".
     */
    fun getAttributesList(): List<Pair<Int, String>> {
        return mutableListOf<Pair<Int, String>>().apply {
            add(Pair(R.string.search_character_character_name_key, name))
            add(Pair(R.string.search_character_character_sex_key, sex))
            add(Pair(R.string.search_character_character_vocation_key, vocation))
            add(Pair(R.string.search_character_character_level_key, level.toString()))
            add(Pair(R.string.search_character_character_achievement_points_key, achievementPoints.toString()))
            add(Pair(R.string.search_character_character_world_key, world))
            add(Pair(R.string.search_character_character_residence_key, residence))
            add(Pair(R.string.search_character_character_last_login_key, lastLogin))
            add(Pair(R.string.search_character_character_account_status_key, accountStatus))
            add(Pair(R.string.search_character_character_former_name_key, formerName))
            add(Pair(R.string.search_character_character_former_world_key, formerWorld))
            add(Pair(R.string.search_character_character_guild_membership_key, guildMembership))
            // The comment is added last, although it sits between lastLogin and accountStatus in
            // the constructor, so this add order, not the field order, sets the row order.
            add(Pair(R.string.search_character_character_comment_key, comment))
        }
    }
}
