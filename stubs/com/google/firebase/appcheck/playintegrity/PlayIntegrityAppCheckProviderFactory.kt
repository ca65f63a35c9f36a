// Stand-in for Firebase App Check's Play Integrity provider factory (Firebase is not served).
package com.google.firebase.appcheck.playintegrity

import com.google.firebase.appcheck.AppCheckProviderFactory

class PlayIntegrityAppCheckProviderFactory private constructor() : AppCheckProviderFactory {
    companion object {
        private val instance = PlayIntegrityAppCheckProviderFactory()
        @JvmStatic fun getInstance(): PlayIntegrityAppCheckProviderFactory = instance
    }
}
