package com.quarilin.ads.quality.base.model.configuration

/**
 * Enum representing the types of ads.
 */
enum class AdQualityVerifierAdType {
    /** Represents a banner ad. */
    BANNER,

    /** Represents an interstitial ad. */
    INTERSTITIAL,

    /** Represents a rewarded ad. */
    REWARDED,

    /** Represents a native ad. */
    NATIVE
}
