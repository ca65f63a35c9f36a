/*
 * Decides whether the user consented by decoding the IAB TCF string stored in default shared
 * preferences. consentInfo must be assigned before isConsentObtained or the no-string path is
 * reached, since both read it. Each check resets consentDenied and sets it only when a string
 * decodes but lacks purpose or vendor consents.
 */
package app.callbacks

import android.app.Activity
import android.preference.PreferenceManager
import app.dispatch.AmplitudaErrorHandler
import app.util.DebugLog
import com.google.android.ump.ConsentInformation
import com.iabtcf.decoder.TCString
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.ConsentHandler

class ConsentManager(val activity: Activity, val callback: ConsentHandler) {
    lateinit var consentInfo: ConsentInformation

    val isConsentObtained: Boolean
        get() = this.consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED

    var consentDenied = false

    fun checkStoredConsent(): Boolean {
        consentDenied = false
        val tcfString = PreferenceManager.getDefaultSharedPreferences(activity).getString("IABTCF_TCString", null)
        AmplitudaErrorHandler.reportError("tcfString:", tcfString,"Consent_LOG")

        if (!tcfString.isNullOrBlank()) {
            try {
                val tcf = TCString.decode(tcfString)
                // For example, purposes granted but no vendors makes hasVendors false, so the
                // result is false and consentDenied becomes true.
                val hasPurposes = !tcf.purposesConsent.isEmpty
                val hasVendors = hasPurposes && !tcf.vendorConsent.isEmpty
                return if (hasPurposes && hasVendors) {
                    DebugLog.write("Consent_LOG","CLICKED CONSENT")
                    true
                } else {
                    DebugLog.write("Consent_LOG","CLICKED DO NOT CONSENT")
                    consentDenied = true
                    false
                }
            } catch (e: Throwable) {
                AmplitudaErrorHandler.reportError("TCString decode failed: ", e.message,"Consent_LOG")
                return false
            }
        }
        DebugLog.write("Consent_LOG", "no TC string, form available: ${consentInfo.isConsentFormAvailable}")
        return false
    }
}
