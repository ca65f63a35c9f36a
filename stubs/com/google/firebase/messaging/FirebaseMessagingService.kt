// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService, which no registry here serves:
// a started Service that turns the intent it is handed into onNewToken or onMessageReceived, so a
// push (or a test's own intent) reaches the app's handler.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    open fun onNewToken(token: String) {}

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    /** A NEW_TOKEN intent carries "token"; any other intent is a message whose extras are its payload. */
    open fun handleIntent(intent: Intent) {
        if (intent.action == ACTION_NEW_TOKEN) {
            intent.getStringExtra("token")?.let { onNewToken(it) }
        } else {
            onMessageReceived(RemoteMessage(intent.extras ?: android.os.Bundle()))
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) handleIntent(intent)
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
    }
}
