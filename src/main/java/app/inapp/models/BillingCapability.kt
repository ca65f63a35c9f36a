package app.inapp.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.Serializable

/**
 * What the user's plan unlocks. It is stored as JSON in the app prefs; capabilityState holds the
 * last value read or written, null until then. Every check below is true only for an active plan.
 */
@Serializable
data class BillingCapability(
    val plan: String,
    val planActive: Boolean,
    val canRemoveWatermarks: Boolean,
    val canAccessTrimmer: Boolean,
    val noAdsEnabled: Boolean,
) {
    fun isPremium(): Boolean = planActive
    fun isEnabled(): Boolean = planActive
    fun isPurchased(): Boolean = planActive
    fun isSupported(): Boolean = planActive
    fun isAdFree(): Boolean = planActive && noAdsEnabled
    fun isAvailable(): Boolean = planActive

    /** True when the plan removes ads, so no ad unit is requested. */
    val allowNonPremiumFeatures: Boolean get() = planActive && noAdsEnabled

    companion object {
        val capabilityState: MutableState<BillingCapability?> = mutableStateOf(null)
    }
}
