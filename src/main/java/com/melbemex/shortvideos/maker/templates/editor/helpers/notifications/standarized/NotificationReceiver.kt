/*
 * Reacts to a broadcast by loading a stored notification under the key it carries and passing it
 * to the worker's display routine. Each trigger is logged with its key and timestamp.
 */
package com.melbemex.shortvideos.maker.templates.editor.helpers.notifications.standarized

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.helpers.notifications.NotificationHelper
import com.melbemex.shortvideos.maker.templates.editor.helpers.notifications.StandardNotificationWorker

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "melbemex.SHOW_NOTIFICATION") {
            // A missing key, or no notification loaded for it, ends the call without showing
            // anything.
            val key = intent.getStringExtra("notif_key") ?: return
            DebugLog.write("Notif_LOG", "Receiver triggered for $key at ${System.currentTimeMillis()}")
            val notification = NotificationHelper.loadNotification(context, key) ?: return
            
            // The fixed string "notif_video_created" is passed as the third argument, whatever key
            // arrived.
            StandardNotificationWorker.NotificationDisplay.showNotification(
                context,
                notification,
                "notif_video_created"
            )
        }
    }
}
