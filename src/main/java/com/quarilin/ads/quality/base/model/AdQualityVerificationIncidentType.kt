package com.quarilin.ads.quality.base.model

/**
 * Enum representing the types of incidents during ad quality verification.
 */
enum class AdQualityVerificationIncidentType(private val value: String) {

    /** Represents an incident related to a time limit. */
    TIME_LIMIT(value = "time_limit"),

    /** Represents an incident related to clicks threshold. */
    CLICKS_THRESHOLD(value = "clicks_threshold"),

    /** Represents an incident of a report. */
    INCIDENT_REPORT(value = "incident_report")
}
