package datetime

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object DateParser {
    fun parseIsoDate(isoDate: String): ZonedDateTime? {
        // Pattern Z takes an offset like +0100, not +01:00 or Z; a mismatch throws
        // DateTimeParseException instead of returning null.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
        return ZonedDateTime.parse(isoDate, formatter)
    }
}
