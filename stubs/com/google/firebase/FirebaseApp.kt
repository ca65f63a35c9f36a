// Stand-in for the Firebase SDK's FirebaseApp, which no registry here serves: it only records the
// application context that the other Firebase stand-ins (remote config) read resources from.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        @Volatile
        private var default: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? {
            default?.let { return it }
            return FirebaseApp(context.applicationContext ?: context).also { default = it }
        }

        /** Throws IllegalStateException until initializeApp has run, as callers expect. */
        @JvmStatic
        fun getInstance(): FirebaseApp =
            default ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process.")
    }
}
