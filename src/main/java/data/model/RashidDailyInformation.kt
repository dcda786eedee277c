/*
 * Holds a day together with a location and further text about that location.
 */
package data.model

data class RashidDailyInformation(val day: String, val location: String, val locationInfo: String)
