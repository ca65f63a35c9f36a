package im.crisp.client.internal.ui;

import android.content.Context;
import android.content.res.Resources;

import im.crisp.client.R;

import app.dispatch.ExecutorUtils;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public final class RelativeDateFormatter {

    /**
     * Formats the specified date relative to the current time in a human-readable format.
     *
     * @param  date input date
     * @return      formatted date
     */
    public static String formatRelativeTime(Context context, Date date) {
        // diff is in milliseconds. A date in the future gives a negative diff, which falls through
        // every branch to the "now" string.
        long diff = ExecutorUtils.now() - date.getTime();
        Resources res = context.getResources();
        // Each unit truncates. For example, 5,400,000 ms gives 5400 s, 90 min and 1 h, so the hour
        // plural is shown with 1.
        int seconds = (int) Math.floor(diff / 1000);
        int minutes = (int) Math.floor(seconds / 60);
        int hours = (int) Math.floor(minutes / 60);
        // Anything 24 hours or older switches to an absolute medium-style date in the default
        // locale.
        if (hours >= 24) {
            return formatMediumDate(date);
        } else if (hours > 0) {
            return res.getQuantityString(R.plurals.crisp_sdk_date_hour, hours, hours);
        } else if (minutes > 0) {
            return res
                    .getQuantityString(R.plurals.crisp_sdk_date_minute, minutes, minutes);
        } else if (seconds > 15) {
            return res.getString(R.string.crisp_sdk_date_second);
        } else {
            return res.getString(R.string.crisp_sdk_date_now);
        }
    }

    private static Calendar toCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * Formats the specified date in a human-readable format.
     *
     * @param  date input date
     * @return      formatted date
     */
    private static String formatMediumDate(Date date) {
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        return dateFormat.format(date);
    }

    /**
     * Formats the specified date in a human-readable format.
     *
     * @param  date input date
     * @return      formatted date
     */
    public static String formatFullDate(Date date) {
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL);
        return dateFormat.format(date);
    }

    /**
     * Checks whether two date instances point to the same day.
     *
     * @param  date1 first date
     * @param  date2 second date
     * @return       {@code true} if days match
     */
    public static boolean isSameDay(Date date1, Date date2) {
        // Calendar.equals also compares settings such as the time zone. Both sides come from
        // Calendar.getInstance, so only the calendar day decides.
        Calendar day1 = clearTime(toCalendar(date1));
        Calendar day2 = clearTime(toCalendar(date2));
        return day1.equals(day2);
    }

    /**
     * Checks whether the date instance points to today.
     *
     * @param  date date to check
     * @return      {@code true} if date is today
     */
    public static boolean isToday(Date date) {
        Calendar day = clearTime(toCalendar(date));
        Calendar today = clearTime(Calendar.getInstance());
        return day.equals(today);
    }

    /**
     * Removes the time part of the calendar instance.
     *
     * @param  cal calendar to clear
     * @return     cleared calendar
     */
    private static Calendar clearTime(Calendar cal) {
        // HOUR, AM_PM and HOUR_OF_DAY are all cleared so that no remaining hour field can restore
        // the time when the calendar recomputes.
        cal.clear(Calendar.AM_PM);
        cal.clear(Calendar.HOUR);
        cal.clear(Calendar.HOUR_OF_DAY);
        cal.clear(Calendar.MINUTE);
        cal.clear(Calendar.SECOND);
        cal.clear(Calendar.MILLISECOND);
        return cal;
    }

    /**
     * Formats the specified duration in a human-readable format.
     *
     * @param  context     context
     * @param  durationMs  duration in milliseconds
     * @return             formatted duration
     */
    public static String formatDuration(Context context, long durationMs) {
        // This uses the same thresholds as formatRelativeTime but for a length of time. Anything
        // of 24 hours or more returns a single days string with no count.
        Resources res = context.getResources();
        int seconds = (int) Math.floor(durationMs / 1000);
        int minutes = (int) Math.floor(seconds / 60);
        int hours = (int) Math.floor(minutes / 60);
        if (hours >= 24) {
            return res.getString(R.string.crisp_sdk_duration_days);
        } else if (hours > 0) {
            return res.getQuantityString(R.plurals.crisp_sdk_duration_hour, hours, hours);
        } else if (minutes > 0) {
            return res
                    .getQuantityString(R.plurals.crisp_sdk_duration_minute, minutes, minutes);
        } else if (seconds > 15) {
            return res.getString(R.string.crisp_sdk_duration_second);
        } else {
            return res.getString(R.string.crisp_sdk_duration_now);
        }
    }
}
