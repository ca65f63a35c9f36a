// Stand-in for Firebase App Check, which no registry here serves: it keeps the installed provider
// factory; no attestation is made and no token is fetched.
package com.google.firebase.appcheck

import com.google.firebase.FirebaseApp

interface AppCheckProviderFactory

class FirebaseAppCheck private constructor(val app: FirebaseApp) {
    var providerFactory: AppCheckProviderFactory? = null
        private set

    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        providerFactory = factory
    }

    companion object {
        private var instance: FirebaseAppCheck? = null

        /** Like the SDK, needs FirebaseApp.initializeApp first. */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseAppCheck =
            instance ?: FirebaseAppCheck(FirebaseApp.getInstance()).also { instance = it }
    }
}
