/*
 * Handles dismissal of the consent form: it rechecks the stored TCF consent and, when the user
 * declined and a form is still available on a live activity, loads the form again; otherwise it
 * reports the result to the manager's callback.
 */
package app.callbacks

import app.consent.ConsentFormErrorListener
import app.compose.PaywallCloseHandler
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class ConsentFormDismissListener(val manager: ConsentManager) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        // This call must come first because it resets and then sets consentDenied, which the next
        // check reads.
        val consentSubmitted = manager.checkStoredConsent()
        val formActivity = manager.activity

        if (!consentSubmitted && manager.consentDenied) {
            if (manager.consentInfo.isConsentFormAvailable && !formActivity.isFinishing && !formActivity.isDestroyed) {
                val closeHandler = PaywallCloseHandler(manager, 2)
                UserMessagingPlatform.loadConsentForm(
                    formActivity,
                    ConsentFormLoader(manager, closeHandler),
                    ConsentFormErrorListener(closeHandler)
                )
                // Returning here skips the callback for this dismissal.
                return
            }
        }
        manager.callback.onConsentResult(
            consentSubmitted,
            manager.isConsentObtained
        )
    }
}
