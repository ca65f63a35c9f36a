// Stand-in for Firebase Cloud Messaging's FirebaseMessaging, which no registry here serves: there
// is no push server, so a topic subscription is kept in this process and completes at once.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {

    val topics: MutableSet<String> = mutableSetOf()

    fun subscribeToTopic(topic: String): Task<Void> {
        topics.add(topic)
        return Tasks.forResult(null)
    }

    companion object {
        private val sharedInstance by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = sharedInstance
    }
}
