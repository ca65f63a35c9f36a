/*
 * Holds one calendar instant split into GMT fields plus its millisecond timestamp, and orders
 * instances by that timestamp alone, while data-class equality still compares every field.
 */
package app.date

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import java.util.Calendar
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.ktor.util.date.GMTDate")
data class GmtDate(
    val seconds: Int,
    val minutes: Int,
    val hours: Int,
    val dayOfWeek: WeekDay,
    val dayOfMonth: Int,
    val dayOfYear: Int,
    val month: Month,
    val year: Int,
    val timestamp: Long
) : Comparable<GmtDate> {
    /**
     * Timestamp 0 gives Thursday, 1 January 1970, 00:00:00 GMT, because DAY_OF_WEEK 5 maps to
     * index (5+5)%7=3, which is THURSDAY.
     */
    companion object {
        val BeginningOfCurrentEpoch = GmtDates.dateFromCalendar(
            Calendar.getInstance(GmtDates.gmtZone, Locale.ROOT),
            0L
        )
    }

    override fun compareTo(other: GmtDate): Int = timestamp.compareTo(other.timestamp)

    override fun toString(): String =
        "GMTDate(seconds=$seconds, minutes=$minutes, hours=$hours, dayOfWeek=$dayOfWeek, dayOfMonth=$dayOfMonth, " +
            "dayOfYear=$dayOfYear, month=$month, year=$year, timestamp=$timestamp)"
}
