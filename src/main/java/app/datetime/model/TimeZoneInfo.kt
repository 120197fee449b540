/*
 * Serializable holder for one time zone's id, display names, daylight flag and country, plus a
 * city name derived from the zone id.
 */
package app.datetime.model

import java.io.Serializable

class TimeZoneInfo : Serializable {
    var zoneId: String? = null
    var standardName: String? = null
    var daylightName: String? = null
    var isInDaylight = false
    var country: String? = null

    /**
     * Returns the last "/" segment of the id, so "America/Argentina/Buenos_Aires" gives
     * "Buenos_Aires"; a null or empty id falls back to daylightName.
     */
    val cityName: String?
        get() {
            val theZoneId = zoneId
            return if (theZoneId != null && !theZoneId.isEmpty()) {
                val slices = theZoneId.split("/".toRegex()).toTypedArray()
                if (slices.isNotEmpty()) {
                    slices[slices.size - 1]
                } else {
                    ""
                }
            } else {
                daylightName
            }
        }
}
