/*
 * Posts StandardizedNotification entries on the high-importance "standard_local_notification"
 * channel. This happens either right away through NotificationDisplay or later from doWork in a
 * job that carries the key in its input data. doWork reloads the notification with
 * loadNotification when it runs, so the definition stored at that moment is the one shown. Showing
 * also has side effects: a NO_ACTIVITY notification calls resetNoActivity, which schedules the
 * next no-activity notification, and the "_reward_end" key stores a RewardDayIncrementer built
 * from the current reward day.
 */
package com.melbemex.shortvideos.maker.templates.editor.helpers.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity
import app.inapp.models.StandardizedNotification
import app.prefs.editAsync
import app.reward.RewardDayIncrementer
import app.util.DebugLog

class StandardNotificationWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    object NotificationDisplay {
        fun showNotification(context: Context, notification: StandardizedNotification, notificationKey: String? = null) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val vibrationPattern = longArrayOf(0, 500, 250, 500)
            val notifSound = notification.notifSound
            val openScreen = notification.openScreen

            // The URI always points at the raw resource sound_1. notifSound only decides, by being
            // non-empty, whether a sound is attached, and its text is only logged.
            val soundUri: Uri = "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/raw/sound_1".toUri()
            DebugLog.write("Notif_LOG", "soundUri: $notifSound, -> $soundUri")
            val alarmAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            // Create notification channel
            val notificationChannelId = "standard_local_notification"
            // Importance, vibration and sound are fixed when a channel is first created, so
            // enableVibrate and notifSound of later notifications do not change an existing
            // channel. The builder's setVibrate, setSound and setPriority matter only on versions
            // without channels.
            val notificationChannel = NotificationChannel(
                notificationChannelId,
                "Standard Notifications",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableVibration(notification.enableVibrate)
            if (notifSound.isNotEmpty()) {
                notificationChannel.setSound(soundUri, alarmAttributes)
            }

            notificationManager.createNotificationChannel(notificationChannel)

            // PendingIntent
            val intent = when (openScreen) {
                "SPLASH" -> Intent(context, StarterActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }

                "PROJECT" -> Intent(context, StarterActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }

                "REWARD" -> Intent(context, StarterActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }

                else -> null
            }

            if (notification.triggerAt == "NO_ACTIVITY") {
                resetNoActivity(context)
            }
            if (notification.key == "_reward_end") {
                val mPrefs = context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
                // "reward_current_day" defaults to 1 when it was never written.
                val currentDay = context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
                    .getInt("reward_current_day", 1)
                mPrefs.editAsync(RewardDayIncrementer(currentDay))
            }

            if (openScreen == "PROJECT") {
                intent?.putExtra("from", "open_projects")
            } else if (openScreen == "REWARD") {
                intent?.putExtra("from", "add_rewarded_template")
            }
            intent?.putExtra("notification_type", notificationChannelId)
            intent?.putExtra("notification_key", notificationKey)

            // The request code is the key's hash, so different keys keep separate PendingIntents,
            // while a repeated key rewrites the extras of its earlier one. A known openScreen with
            // a null key throws at !!, so callers must pass a key.
            val pendingIntent = intent?.let {
                PendingIntent.getActivity(
                    context, notificationKey!!.hashCode(), it,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }

            val notificationBuilder = NotificationCompat.Builder(context, notificationChannelId)
                .setContentTitle(notification.title)
                .setContentText(notification.message)

            notificationBuilder.setSmallIcon(R.drawable.icon_mono)
            notificationBuilder.setVibrate(vibrationPattern)
            notificationBuilder.setOnlyAlertOnce(true)
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
            notificationBuilder.setAutoCancel(true)
            if (notifSound.isNotEmpty()) {
                notificationBuilder.setSound(soundUri)
            }
            if (pendingIntent != null) {
                notificationBuilder.setContentIntent(pendingIntent)
            }

            // The id is notification.hashCode(), so posting with an id that is already showing
            // updates that notification instead of adding another.
            notificationManager.notify(notification.hashCode(), notificationBuilder.build())
        }
    }

    override suspend fun doWork(): Result {
        DebugLog.write("Notif_LOG", "doWork running")
        // The key is expected under "notif_key". A missing key, or one that loadNotification
        // cannot resolve, returns failure, which WorkManager does not retry.
        val key = inputData.getString("notif_key")
        if (key == null) return Result.failure()
        DebugLog.write("Notif_LOG", "doWork running for $key")
        val notification = applicationContext.loadNotification(key)
        if (notification == null) return Result.failure()

        DebugLog.write("Notif_LOG", "doWork running for $key at ${System.currentTimeMillis()} , $notification")
        NotificationDisplay.showNotification(applicationContext, notification, key)
        return Result.success()
    }
}
