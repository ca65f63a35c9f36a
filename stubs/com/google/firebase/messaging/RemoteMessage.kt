// Stand-in for Firebase Cloud Messaging's RemoteMessage, which no registry here serves: the
// payload of a push read from the intent extras ("gcm.n.*"/"gcm.notification.*" keys make the
// notification part, other keys not starting with "google."/"gcm." are the data map).
package com.google.firebase.messaging

import android.net.Uri
import android.os.Bundle

class RemoteMessage(private val extras: Bundle) {

    val data: Map<String, String>
        get() = extras.keySet()
            .filter { !it.startsWith("google.") && !it.startsWith("gcm.") && it != "from" }
            .mapNotNull { key -> extras.get(key)?.let { key to it.toString() } }
            .toMap()

    val notification: Notification?
        get() {
            val title = field("title")
            val body = field("body")
            val image = field("image")
            return if (title == null && body == null && image == null) null
            else Notification(title, body, image?.let { Uri.parse(it) })
        }

    private fun field(name: String): String? =
        extras.getString("gcm.n.$name") ?: extras.getString("gcm.notification.$name")

    class Notification(val title: String?, val body: String?, val imageUrl: Uri?)
}
