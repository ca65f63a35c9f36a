/*
 * Requests a consent information update from the User Messaging Platform for the host's activity.
 * The request uses debug settings that register the given hashed test device ID and marks the user
 * as not under the age of consent. The consent information object goes onto the host, and the
 * result goes to ConsentCallback2 on success or ConsentUpdateFailureListener on failure, both
 * built around the same host.
 */
package app.startup

import app.cache.ConsentUpdateFailureListener
import app.callbacks.ConsentManager
import app.dispatch.ConsentCallback2
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

class ConsentInitCoroutine(
    private val host: ConsentManager,
    private val testDeviceId: String,
) {
    fun run() {
        val activity = host.activity
        val debugSettings =
            ConsentDebugSettings
                .Builder(activity)
                .addTestDeviceHashedId(testDeviceId)
                .build()

        val params =
            ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .setConsentDebugSettings(debugSettings)
                .build()

        val consentInfo = UserMessagingPlatform.getConsentInformation(activity)
        // Assigned before requestConsentInfoUpdate, so the host already holds it when either
        // listener runs.
        host.consentInfo = consentInfo

        consentInfo.requestConsentInfoUpdate(
            activity,
            params,
            ConsentCallback2(host),
            ConsentUpdateFailureListener(host),
        )
    }
}
