package com.quarilin.ads.quality.base.model

/**
 * Enum representing actions in case of incidents during ad quality verification.
 *
 * @param value Value associated with the action, representing the text representation of the action.
 */
enum class AdQualityVerificationIncidentAction(val value: String) {

    /** Represents the action of blocking. */
    BLOCK(value = "block"),

    /** Represents the action of reporting. */
    REPORT(value = "report"),

    /** Represents the action of executing. */
    EXECUTE(value = "execute")
}
