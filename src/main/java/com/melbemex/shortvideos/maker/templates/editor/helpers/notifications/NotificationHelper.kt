/*
 * Loads notification definitions from shared preferences by key and acts on each one according to
 * its triggerAt value. Keys containing "_reward_" are looked up in a JSON list stored under
 * "rewards_notifications". Any other key names a JSON object stored directly under that key in
 * "ReelsMelbemex_preferences". scheduleNotification loads the definition first, then either hands
 * timed cases to StandardNotificationScheduler with a delay from ScheduleDelayCalculator or shows
 * AFTER_CREATION at once. NotificationHelper exposes the three top-level functions as static
 * methods.
 */
package com.melbemex.shortvideos.maker.templates.editor.helpers.notifications

import android.content.Context
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.inapp.models.StandardizedNotification
import org.json.JSONObject
import app.prefs.PreferenceUtils.getString as getSharedPreference
import app.prefs.editAsync
import app.reward.OpenTimeActions
import app.schedule.ScheduleDelayCalculator
import app.schedule.StandardNotificationScheduler
import app.util.DebugLog
import java.util.concurrent.TimeUnit

fun Context.loadNotification(key: String): StandardizedNotification? {
    // Routing is by substring: "_reward_end" is read from the reward list, while
    // "notif_no_activity" is read from its own preference entry.
    if (key.contains("_reward_")) {
        try {
        val allDownloads = getSharedPreference(this, "rewards_notifications", "")
        val json = Json {
            encodeDefaults = true
            ignoreUnknownKeys = true
            isLenient = true
        }

        // A missing value or the literal "{}" means no reward notifications are stored; any other
        // text that does not parse as a list is caught below and gives null.
        if (allDownloads.isNullOrEmpty() || allDownloads == "{}")
            return null

        val filenamesMapSerializer =
            json.decodeFromString(ListSerializer(StandardizedNotification.serializer()), allDownloads).iterator()

        // The first entry whose key matches wins, so later duplicates are ignored; if nothing
        // matches, control falls through to the null at the end of the function.
        while (filenamesMapSerializer.hasNext()){
            val notif = filenamesMapSerializer.next()
            if (notif.key == key)
                return notif
        }
        }
        catch (e: Exception){
            DebugLog.write("Notif_LOG", "Exception in getStandardNotification _reward_: $e")
            return null
        }
    } else {
        val prefs = getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
        val json = prefs.getString(key, null) ?: return null
        try {
            val o = JSONObject(json)
            // optString yields "" and optBoolean yields false for absent fields, so a partial
            // object still builds; only invalid JSON reaches the catch.
            return StandardizedNotification(
                key = key,
                title = o.optString("title"),
                message = o.optString("message"),
                description = o.optString("description"),
                triggerAt = o.optString("triggerAt"),
                time = o.optString("time"),
                priority = o.optString("priority"),
                imageURL = o.optString("imageURL"),
                openScreen = o.optString("openScreen"),
                enableVibrate = o.optBoolean("enable_vibrate"),
                timePattern = o.optString("time_pattern"),
                notifSound = o.optString("notif_sound"),
                enable = o.optBoolean("enable"),
            )
        }
        catch (e: Exception) {
            DebugLog.write("Notif_LOG", "Exception in getStandardNotification JSON parse: $e")
            return null
        }
    }
    return null
}

/**
 * Stores OpenTimeActions(0) through editAsync and then schedules "notif_no_activity".
 * StandardNotificationWorker calls this whenever a NO_ACTIVITY notification is shown, so each one
 * schedules the next.
 */
fun resetNoActivity(context: Context) {
    val mPrefs = context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
    mPrefs.editAsync(OpenTimeActions(0))
    scheduleNotification(context, "notif_no_activity")
}

fun scheduleNotification(context: Context, key: String) {
    val notification =
        context.loadNotification(key) ?: return // no notification loaded

    // triggerAt values other than these five do nothing. AFTER_CREATION skips the scheduler and
    // passes the fixed key "notif_video_created" to showNotification, whatever key was given.
    when (notification.triggerAt) {
        "NO_ACTIVITY" -> {
            val lastOpenTime =
                context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
                    .getLong("last_open_time", 0L)
            // 0 is also the default when "last_open_time" was never written, so if no open has
            // been recorded, nothing is scheduled.
            if (lastOpenTime == 0L) {
                val mPrefs = context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
                mPrefs.editAsync(OpenTimeActions(0))
                return
            }
            val delayMin =
                ScheduleDelayCalculator.computeDelayMinutes(notification, lastOpenTime)
            // Only a positive delay is scheduled here, while the other timed cases also accept 0;
            // a computed 0 is skipped for NO_ACTIVITY but scheduled at once for AFTER_SAVE.
            if (delayMin > 0) {
                StandardNotificationScheduler.scheduleOneTime(
                    context,
                    key,
                    delayMin,
                    TimeUnit.MINUTES
                )
            }
        }

        "INCOMPLETE_PROJECT" -> {
            // With no reference time, the delay comes from the notification's own fields alone; a
            // result of -1 or below skips scheduling.
            val delayMin =
                ScheduleDelayCalculator.computeDelayMinutes(notification, null)
            if (delayMin > -1) {
                StandardNotificationScheduler.scheduleOneTime(
                    context,
                    key,
                    delayMin,
                    TimeUnit.MINUTES
                )
            }
        }

        "AFTER_CREATION" -> {
            // Shown immediately, without scheduling
            StandardNotificationWorker.NotificationDisplay.showNotification(context, notification, "notif_video_created")
        }

        "AFTER_SAVE" -> {
            val delayMin =
                ScheduleDelayCalculator.computeDelayMinutes(notification, null)
            if (delayMin > -1) {
                StandardNotificationScheduler.scheduleOneTime(
                    context,
                    key,
                    delayMin,
                    TimeUnit.MINUTES
                )
            }
        }

        "MONTHLY_RECAP" -> {
            val delayMin =
                ScheduleDelayCalculator.computeDelayMinutes(notification, null)
            if (delayMin > -1) {
                StandardNotificationScheduler.scheduleOneTime(
                    context,
                    key,
                    delayMin,
                    TimeUnit.MINUTES
                )
            }
        }
    }
}

/** The notification functions above, as the app calls them: NotificationHelper.scheduleNotification(...). */
object NotificationHelper {
    @JvmStatic
    fun loadNotification(context: Context, key: String): StandardizedNotification? = context.loadNotification(key)

    /**
     * Fully qualified calls are needed because an unqualified name inside this object resolves to
     * the member itself and would recurse.
     */
    @JvmStatic
    fun resetNoActivity(context: Context) =
        com.melbemex.shortvideos.maker.templates.editor.helpers.notifications.resetNoActivity(context)

    @JvmStatic
    fun scheduleNotification(context: Context, key: String) =
        com.melbemex.shortvideos.maker.templates.editor.helpers.notifications.scheduleNotification(context, key)
}
