package app.cache

import app.callbacks.ConsentManager
import app.util.DebugLog
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * A failed consent-information update reports no consent, so the splash goes on without waiting.
 */
class ConsentUpdateFailureListener(private val host: ConsentManager) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(error: FormError) {
        DebugLog.write("Consent_LOG", "consent info update failed: ${error.message}")
        host.callback.onConsentResult(false, false)
    }
}
