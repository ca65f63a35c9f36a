// Stand-in for Firebase Crashlytics, which no registry here serves: keys, logs and recorded
// exceptions are kept in memory and written to logcat; nothing is sent anywhere.
package com.google.firebase.crashlytics

import android.util.Log
import com.google.firebase.FirebaseApp

class FirebaseCrashlytics private constructor() {
    val customKeys = LinkedHashMap<String, String>()
    val recorded = ArrayList<Throwable>()
    var collectionEnabled = false
        private set

    fun setCustomKey(key: String, value: String) { customKeys[key] = value }
    fun setCustomKey(key: String, value: Boolean) { customKeys[key] = value.toString() }
    fun setCustomKey(key: String, value: Int) { customKeys[key] = value.toString() }
    fun setCustomKey(key: String, value: Long) { customKeys[key] = value.toString() }
    fun setCustomKey(key: String, value: Float) { customKeys[key] = value.toString() }
    fun setCustomKey(key: String, value: Double) { customKeys[key] = value.toString() }

    fun log(message: String) { Log.d(TAG, message) }

    fun recordException(throwable: Throwable) {
        recorded.add(throwable)
        Log.w(TAG, "recorded", throwable)
    }

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) { collectionEnabled = enabled }

    companion object {
        private const val TAG = "Crashlytics"
        private val sharedInstance by lazy { FirebaseCrashlytics() }

        /** Like the SDK, refuses until FirebaseApp.initializeApp has run. */
        @JvmStatic
        fun getInstance(): FirebaseCrashlytics {
            FirebaseApp.getInstance()
            return sharedInstance
        }
    }
}
