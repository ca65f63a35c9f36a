package editor.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON missing any key still decodes.
 */
@Serializable
data class Segment(
    @SerialName("segment_id") val segmentId: String? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("segment_view") val segmentView: String? = null,
    @SerialName("segment_type") val segmentType: String? = null,
    // A locked segment opens only for users who may see everything; unmarked segments are free.
    @SerialName("is_free") val isFree: Boolean = true
) {
    // Declared in the body so it stays out of equals, hashCode and toString
    var isLocal: Boolean = false
}
