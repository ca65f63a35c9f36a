/*
 * Turns a notification's time string into a delay in minutes from now, trying the formats in a
 * fixed order: a random minute range, an hour window after entry, next day, last day of the month,
 * and a day offset. Each branch parses with null-safe helpers and returns -1 when the string is
 * malformed. Calendar targets use the default time zone, and differences are truncated to whole
 * minutes.
 */
package app.schedule

import app.inapp.models.StandardizedNotification
import java.util.Calendar
import java.util.concurrent.TimeUnit

object ScheduleDelayCalculator {

    /**
     * Trims whitespace before parsing, so " 5" gives 5, while null or non-numeric text gives null.
     */
    private fun String?.parseInt(): Int? = this?.trim()?.toIntOrNull()

    /**
     * @param config The notification whose time string selects the schedule (e.g. "5-10_MINUTES", "DAY_1_10:30").
     * @param enterMillis The user's recorded entry timestamp in milliseconds, used for the "_HOURS_" format.
     * @return Delay in minutes, or -1L on parse failure.
     */
    @JvmStatic
    fun computeDelayMinutes(config: StandardizedNotification, enterMillis: Long?): Long {
        val whenKey = config.time

        if (whenKey.endsWith("_MINUTES")) {
            val token = whenKey.substringBefore("_MINUTES")
            val parts = token.split("-")
            val min = parts.getOrNull(0).parseInt()
            val max = parts.getOrNull(1).parseInt()
            // Both bounds are required: "7_MINUTES" has no max and "10-5_MINUTES" is reversed, so
            // both give -1, while "5-10_MINUTES" picks uniformly from 5 through 10 inclusive.
            return if (min != null && max != null && max >= min) {
                val chosenMinutes = (min..max).random()
                chosenMinutes.toLong()
            } else {
                -1L
            }
        }

        // "<minHours>-<maxHours>_HOURS_<HH:MM>-<HH:MM>" (e.g. "4-24_HOURS_21:00-23:59")
        if (whenKey.contains("_HOURS_")) {
            if (enterMillis == null) return 0
            val segments = whenKey.split("_HOURS_")
            val activeHoursRange = segments.getOrNull(0)?.split("-") ?: return -1L
            val minActive = activeHoursRange.getOrNull(0).parseInt() ?: return -1L
            val maxActive = activeHoursRange.getOrNull(1).parseInt() ?: return -1L

            val timeParts = segments.getOrNull(1)?.split("-")
            val startWall = timeParts?.getOrNull(0)?.split(":") ?: return -1L
            val endWall = timeParts?.getOrNull(1)?.split(":")
            val startH = startWall.getOrNull(0).parseInt() ?: return -1L
            val startM = startWall.getOrNull(1).parseInt() ?: return -1L
            val endH = endWall?.getOrNull(0).parseInt() ?: return -1L
            val endM = endWall?.getOrNull(1).parseInt() ?: return -1L

            val elapsedHours = TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - enterMillis)
            // An entry 30 hours ago with "4-24_HOURS_..." gives an elapsed value of 30, which is
            // outside 4..24, so 0 is returned. Hours are truncated, so 24h59m still counts as 24.
            if (elapsedHours !in minActive..maxActive) return 0L

            // These are minutes since midnight: 21:00 is 1260 and 23:59 is 1439.
            val startOfDay = startH * 60 + startM
            val endOfDay = endH * 60 + endM
            // A window crossing midnight, such as 23:00-01:00, has its end at 60, below its start
            // at 1380, and is rejected.
            if (endOfDay < startOfDay) return -1L

            val chosenMinutes = (startOfDay..endOfDay).random()
            val targetH = chosenMinutes / 60
            val targetM = chosenMinutes % 60

            val now = Calendar.getInstance()
            val targetDate = (now.clone() as Calendar).apply {
                set(Calendar.HOUR_OF_DAY, targetH)
                set(Calendar.MINUTE, targetM)
                set(Calendar.SECOND, 0)
                // A picked time that has already passed today moves to tomorrow, so this branch
                // never returns a negative delay.
                if (before(now)) add(Calendar.DAY_OF_MONTH, 1)
            }
            return (targetDate.timeInMillis - now.timeInMillis) / (1000 * 60)
        }

        if (whenKey.startsWith("NEXT_DAY")) {
            val timeParts = whenKey.substringAfter("NEXT_DAY_").split(":")
            val hour = timeParts.getOrNull(0).parseInt()
            val minute = timeParts.getOrNull(1).parseInt()
            if (hour == null || minute == null) return -1L

            val now = Calendar.getInstance()
            val targetDate = (now.clone() as Calendar).apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                if (before(now)) add(Calendar.DAY_OF_MONTH, 1)
            }
            val thisDelay = (targetDate.timeInMillis - now.timeInMillis) / (1000 * 60)
            // For example, at 10:00 "NEXT_DAY_09:00" targets tomorrow at 09:00, which is 1380
            // minutes away, and adding 1440 gives 2820; "NEXT_DAY_11:00" gives 60 + 1440 = 1500.
            return thisDelay + TimeUnit.DAYS.toMinutes(1)
        }

        if (whenKey.startsWith("LAST_DAY_MONTH")) {
            val timeParts = whenKey.substringAfter("LAST_DAY_MONTH_").split(":")
            val hour = timeParts.getOrNull(0).parseInt()
            val minute = timeParts.getOrNull(1).parseInt()
            if (hour == null || minute == null) return -1L

            val now = Calendar.getInstance()
            val targetDate = (now.clone() as Calendar).apply {
                set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                // After the month is added, the day is set to the maximum again: adding a month to
                // April 30 lands on May 30, and the reset moves it to May 31.
                if (before(now)) {
                    add(Calendar.MONTH, 1)
                    set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                }
            }
            return (targetDate.timeInMillis - now.timeInMillis) / (1000 * 60)
        }

        // "DAY_<n>_HH:MM" fires at HH:MM, n days from today.
        if (whenKey.startsWith("DAY_")) {
            val parts = whenKey.split("_")
            // A missing or non-numeric day count falls back to 0; unlike the time fields, it is
            // not trimmed.
            val dayOffset = parts.getOrNull(1)?.toIntOrNull() ?: 0
            val timeParts = parts.getOrNull(2)?.split(":") ?: return -1L
            val hour = timeParts.getOrNull(0).parseInt()
            val minute = timeParts.getOrNull(1).parseInt()
            if (hour == null || minute == null) return -1L

            val targetDate = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, dayOffset)
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val now = System.currentTimeMillis()
            val targetTime = targetDate.timeInMillis
            // On day 0 a time that has already passed is skipped.
            return if (dayOffset == 0 && targetTime <= now) {
                -1L
            } else {
                // At exactly 10:00, "DAY_1_10:30" gives 1470 minutes; a time still ahead on day 0
                // gives its remaining minutes, truncated.
                TimeUnit.MILLISECONDS.toMinutes(targetTime - now)
            }
        }

        // Strings that match none of the formats give 0.
        return 0L
    }
}
