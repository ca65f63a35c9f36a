/*
 * Subscribes this install to the shared messaging topic at most once, unless the caller forces it,
 * and records success in the app's preferences. The stored flag is set only from the success
 * listener, so a request that fails or never completes leaves it false and a later call tries
 * again.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups

import android.content.Context
import androidx.core.content.edit
import com.google.firebase.messaging.FirebaseMessaging
import app.util.AnrLog

object MessagingSubscribeTask {

    // Subscribes to the messaging topic once; a forced call subscribes again.
    suspend operator fun invoke(forceSubscribe: Boolean) {
        // If the context or preferences cannot be read, the call is logged and abandoned.
        val prefs = try {
            AppClass.appContext
                .getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
        } catch (e: Exception) {
            AnrLog.logAnr("FirebaseMessaging subscribe failed: ${e.message}")
            return
        }
        try {
            // Without force, a stored true makes the call a no-op; with force, it always
            // subscribes again.
            if (!forceSubscribe && prefs.getBoolean("fcm_topic_subscribed_v1", false)) {
                AnrLog.logAnr("FirebaseMessaging topic already subscribed, skipping")
                return
            }
            // subscribeToTopic returns at once with a pending Task, so the log below records a
            // request, not a finished subscription.
            FirebaseMessaging.getInstance().subscribeToTopic(MessagingConfig.TOPIC)
                .addOnSuccessListener { prefs.edit { putBoolean("fcm_topic_subscribed_v1", true) } }
            AnrLog.logAnr("FirebaseMessaging subscribe requested (force=$forceSubscribe)")
        } catch (e: Exception) {
            AnrLog.logAnr("FirebaseMessaging subscribe failed: ${e.message}")
        }
    }
}

/** The messaging topic every install subscribes to. */
object MessagingConfig {
    const val TOPIC = "all"
}
