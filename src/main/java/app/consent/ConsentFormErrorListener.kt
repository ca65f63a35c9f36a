package app.consent

import app.compose.PaywallCloseHandler
import app.util.DebugLog
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * A consent form that fails to load ends the step like a closed form, so the splash goes on.
 */
class ConsentFormErrorListener(private val onDismiss: PaywallCloseHandler) : UserMessagingPlatform.OnConsentFormLoadFailureListener {
    override fun onConsentFormLoadFailure(error: FormError) {
        DebugLog.write("Consent_LOG", "consent form load failed: ${error.message}")
        onDismiss.invoke()
    }
}
