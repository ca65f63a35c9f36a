/*
 * Serializable response with a job id, message, boolean status, status URL and nested job data.
 */
package app.ai.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the JSON still decode.
 */
@Serializable
data class RunpodResponseModelNew(
    @SerialName("data") var data: JobStatusData? = null,
    @SerialName("job_id") var jobId: String? = null,
    @SerialName("message") var message: String? = null,
    @SerialName("status") var status: Boolean? = null,
    @SerialName("status_url") var statusUrl: String? = null
)
