package com.quarilin.ads.quality.base.model

/**
 * AdQualityVerificationMode is an enumeration that defines the different verification modes.
 */
enum class AdQualityVerificationMode {

    /**
     * Represents a fast verification mode for ad testing.
     */
    FAST_VERIFICATION,

    /**
     * Represents a long verification mode for ad testing.
     */
    LONG_VERIFICATION
}
