// Stand-in for Google's User Messaging Platform (consent) SDK, which no registry here serves.
// There is no consent server: every request succeeds with consent "not required", no form is
// available, and a form that is asked for fails to load with a FormError.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object UserMessagingPlatform {
    fun interface OnConsentFormLoadSuccessListener { fun onConsentFormLoadSuccess(form: ConsentForm) }
    fun interface OnConsentFormLoadFailureListener { fun onConsentFormLoadFailure(error: FormError) }

    private val info by lazy { StandInConsentInformation() }

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = info

    @JvmStatic
    fun loadConsentForm(
        context: Context,
        success: OnConsentFormLoadSuccessListener,
        failure: OnConsentFormLoadFailureListener,
    ) {
        main { failure.onConsentFormLoadFailure(FormError(FormError.ErrorCode.INTERNAL_ERROR, "No consent form in this build")) }
    }

    /** No form is required, so the listener hears at once that nothing was shown. */
    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        main { listener.onConsentFormDismissed(null) }
    }

    internal fun main(block: () -> Unit) { Handler(Looper.getMainLooper()).post(block) }
}

interface ConsentInformation {
    fun interface OnConsentInfoUpdateSuccessListener { fun onConsentInfoUpdateSuccess() }
    fun interface OnConsentInfoUpdateFailureListener { fun onConsentInfoUpdateFailure(error: FormError) }

    fun getConsentStatus(): Int
    val isConsentFormAvailable: Boolean
    fun canRequestAds(): Boolean
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        success: OnConsentInfoUpdateSuccessListener,
        failure: OnConsentInfoUpdateFailureListener,
    )
    fun reset()

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val OBTAINED = 3
    }
}

internal class StandInConsentInformation : ConsentInformation {
    private var status = ConsentInformation.ConsentStatus.UNKNOWN
    override fun getConsentStatus() = status
    override val isConsentFormAvailable get() = false
    override fun canRequestAds() = status == ConsentInformation.ConsentStatus.NOT_REQUIRED
    override fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        success: ConsentInformation.OnConsentInfoUpdateSuccessListener,
        failure: ConsentInformation.OnConsentInfoUpdateFailureListener,
    ) {
        // The status changes before the success listener is posted, so canRequestAds is already
        // true when this call returns. The SDK instead learns the status from its server
        // asynchronously.
        status = ConsentInformation.ConsentStatus.NOT_REQUIRED
        UserMessagingPlatform.main { success.onConsentInfoUpdateSuccess() }
    }
    override fun reset() { status = ConsentInformation.ConsentStatus.UNKNOWN }
}

interface ConsentForm {
    fun interface OnConsentFormDismissedListener { fun onConsentFormDismissed(error: FormError?) }
    fun show(activity: Activity, listener: OnConsentFormDismissedListener)
}

class FormError(val errorCode: Int, val message: String) {
    object ErrorCode { const val INTERNAL_ERROR = 1 }
}

class ConsentRequestParameters private constructor(
    val isTagForUnderAgeOfConsent: Boolean,
    val consentDebugSettings: ConsentDebugSettings?,
) {
    class Builder {
        private var underAge = false
        private var debug: ConsentDebugSettings? = null
        fun setTagForUnderAgeOfConsent(value: Boolean) = apply { underAge = value }
        fun setConsentDebugSettings(settings: ConsentDebugSettings?) = apply { debug = settings }
        fun build() = ConsentRequestParameters(underAge, debug)
    }
}

class ConsentDebugSettings private constructor(val testDeviceHashedIds: List<String>) {
    class Builder(context: Context) {
        private val ids = ArrayList<String>()
        fun addTestDeviceHashedId(id: String) = apply { ids.add(id) }
        fun build() = ConsentDebugSettings(ids.toList())
    }
}
