/*
 * Response envelope for frame sizes; missing status, message or data become null.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable
data class FrameSizeResponse(
    val status: Boolean? = null,
    val message: String? = null,
    val data: FrameData? = null
)
