package app.compose

import app.callbacks.ConsentManager

/**
 * Runs when a form or paywall above the splash closes; kind picks the follow-up. Kind 2 ends the
 * consent step: the stored consent is read again and reported to the manager's callback.
 */
class PaywallCloseHandler(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                val manager = target as ConsentManager
                // Read first: checkStoredConsent resets and sets consentDenied.
                val consentSubmitted = manager.checkStoredConsent()
                manager.callback.onConsentResult(consentSubmitted, manager.isConsentObtained)
            }
            else -> Unit
        }
    }
}
