package datetime

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object DateParser {
    fun parseIsoDate(isoDate: String): ZonedDateTime? {
        // The offset may be Z, +01:00 or +0100; a mismatch throws DateTimeParseException
        // instead of returning null.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[XXX][XX]")
        return ZonedDateTime.parse(isoDate, formatter)
    }
}
