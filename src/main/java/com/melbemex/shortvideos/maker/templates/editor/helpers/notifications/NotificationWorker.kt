/*
 * A WorkManager worker that, on each run, picks one entry at random from the NotificationModel
 * list stored under "local_notifications" and posts it. It then schedules the next run through
 * NotificationScheduler, so each run chains the next. The preference flag for a scheduled run is
 * cleared and then set again around that call, and the check-and-set happens under a lock on the
 * NotificationScheduler class. showNotification builds the notification on the
 * "local_notification" channel, with a tap intent that opens StarterActivity carrying the model's
 * deeplinkId.
 */
package com.melbemex.shortvideos.maker.templates.editor.helpers.notifications

import kotlin.random.Random
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.inapp.models.NotificationModel
import app.prefs.PreferenceUtils.getString as getSharedPreference
import app.prefs.isNotificationScheduled
import app.prefs.setNotificationScheduled
import app.remotes.Remotes
import app.schedule.NotificationScheduler
import app.util.DebugLog

class NotificationWorker(
    private val appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    override fun doWork(): Result {
        DebugLog.write("NotificationWorker_LOG", "Work started at ${SimpleDateFormat("HH:mm:ss").format(Date(System.currentTimeMillis()))}")
        DebugLog.write("NotificationWorker_LOG", "Attempting to send notification")

        // Load notifications from SharedPreferences
        val jsonFormat = Json {
            encodeDefaults = true
            ignoreUnknownKeys = true
            isLenient = true
        }
        val allNotifications = getSharedPreference(
            appContext, "local_notifications", "")
        // A null or empty stored value is replaced with "[]", which gives an empty list and no
        // notification; the scheduling below still runs in that case.
        val notifications = jsonFormat.decodeFromString<List<NotificationModel>>(
            ListSerializer(NotificationModel.serializer()),
            allNotifications.takeUnless { it.isNullOrEmpty() } ?: "[]"
        )

        if (notifications.isNotEmpty()) {
            // The choice is uniformly random over all stored entries, regardless of their order in
            // the list.
            val highestPriorityNotification = notifications.random(Random.Default)
            showNotification(appContext, highestPriorityNotification)
        }

        // Clear the scheduled flag and schedule the next notification
        setNotificationScheduled(appContext, false)
        // The flag was cleared just above, so the check normally passes. Holding the lock on
        // NotificationScheduler::class.java makes the check, the scheduling call and setting the
        // flag one step against any other block that locks the same object.
        synchronized(NotificationScheduler::class.java) {
            if (!isNotificationScheduled(appContext)) {
                DebugLog.write("NotificationWorker_LOG", "Scheduling new notification")
                NotificationScheduler.scheduleRepeating(appContext, Remotes.rewardRepeatCount.toInt(), Remotes.notificationInitials)
                setNotificationScheduled(appContext, true)
            }
        }

        return Result.success()
    }

    private fun showNotification(context: Context, notification: NotificationModel) {
        // The current time truncated to Int serves as the id, so notifications posted in different
        // milliseconds normally get different ids and stack instead of replacing each other.
        val notificationId = System.currentTimeMillis().toInt()
        // In milliseconds: wait 0, vibrate 500, pause 250, vibrate 500.
        val vibrationPattern = longArrayOf(0, 500, 250, 500)

        // Create an Intent to launch the desired activity when the notification is clicked.
        val intent = Intent(context, StarterActivity::class.java)
        val deeplinkId = notification.deeplinkId
        val bigImageDrawable = notification.bigImageDrawable
        intent.putExtra("deeplinkId", deeplinkId)
        intent.putExtra("notification_type", "local")
        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
        // drops any existing task so StarterActivity starts fresh.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Every notification from this worker uses request code 0, so FLAG_UPDATE_CURRENT rewrites
        // the extras of one shared PendingIntent, and an older notification still on screen opens
        // with the newest deeplinkId.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Display the notification
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create the notification channel (required for Android 8.0 and above)
        val notificationChannelId = "local_notification"
        // Creating a channel that already exists changes at most its name and description, so the
        // importance and vibration settings from the first creation stay.
        val notificationChannel = NotificationChannel(
            notificationChannelId,
            "Local Notifications",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationChannel.enableVibration(true)
        notificationManager.createNotificationChannel(notificationChannel)

        // Load the big image drawable as a bitmap
        val bigPicture: Bitmap? = if (bigImageDrawable != -1) {
            BitmapFactory.decodeResource(context.resources, bigImageDrawable)
        } else {
            null
        }
        // Create the notification
        val notificationBuilder = NotificationCompat.Builder(context, notificationChannelId)
            .setSmallIcon(R.drawable.icon_mono)
            .setContentTitle(notification.title)
            .setContentText(notification.message)
            .setVibrate(vibrationPattern) // These values specify the vibration pattern (in milliseconds) for the notification.
            .setOnlyAlertOnce(true)
            .setAutoCancel(true) // Auto-dismiss notification when tapped
            .setContentIntent(pendingIntent) // Set the activity to be launched when the notification is clicked

        // Set the big picture drawable (if provided)
        if (bigPicture != null) {
            val bigPictureStyle = NotificationCompat.BigPictureStyle()
            bigPictureStyle.bigPicture(bigPicture)
            notificationBuilder.setStyle(bigPictureStyle)
        }

        val notify = notificationBuilder.build()

        notificationManager.notify(notificationId, notify)
    }
}
