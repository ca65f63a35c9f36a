/*
 * Reads a Calendar's fields into a GmtDate, either at the calendar's current moment or after
 * moving it to given epoch milliseconds.
 */
package app.date

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object GmtDates {
    val gmtZone: TimeZone = TimeZone.getTimeZone("GMT")

    fun currentDate(): GmtDate {
        val cal = Calendar.getInstance(gmtZone, Locale.ROOT)
        return dateFromCalendar(cal, null)
    }

    fun dateFromCalendar(cal: Calendar, timeInMillis: Long?): GmtDate {
        // A non-null value changes the passed calendar object itself, not a copy.
        if (timeInMillis != null) cal.timeInMillis = timeInMillis
        // With the GMT zone both offsets are 0, so timestamp equals timeInMillis; a calendar in
        // another zone shifts timestamp by that zone's offset.
        val zoneOffset = cal[Calendar.DST_OFFSET] + cal[Calendar.ZONE_OFFSET]
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so adding 5 mod 7 maps Monday=2 to 0 and
        // Sunday=1 to 6, matching WeekDay's order; Calendar.MONTH is already zero-based.
        return GmtDate(
            seconds = cal[Calendar.SECOND],
            minutes = cal[Calendar.MINUTE],
            hours = cal[Calendar.HOUR_OF_DAY],
            dayOfWeek = WeekDay.values()[(cal[Calendar.DAY_OF_WEEK] + 5) % 7],
            dayOfMonth = cal[Calendar.DAY_OF_MONTH],
            dayOfYear = cal[Calendar.DAY_OF_YEAR],
            month = Month.values()[cal[Calendar.MONTH]],
            year = cal[Calendar.YEAR],
            timestamp = cal.timeInMillis + zoneOffset
        )
    }
}
