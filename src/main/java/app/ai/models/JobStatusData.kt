/*
 * Holds a job's status text and generated video URL as nullable serialized fields.
 */
package app.ai.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JobStatusData(
    @SerialName("generated_video_url") var generatedVideoUrl: String?,
    @SerialName("status") var status: String?
)
