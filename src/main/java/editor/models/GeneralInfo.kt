/*
 * Holds general settings decoded from JSON, mapping each snake_case key to a camelCase property.
 */
package editor.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike FrameLayer, these properties are read-only vals. All default to null, so every key is
 * optional when decoding.
 */
@Serializable
data class GeneralInfo(
    @SerialName("scan_id")
    val scanId: String? = null,
    @SerialName("use_btn_type")
    val useBtnType: String? = null,
    @SerialName("allow_media_update")
    val allowMediaUpdate: Boolean? = null,
    @SerialName("allow_music_update")
    val allowMusicUpdate: Boolean? = null,
    @SerialName("background_color")
    val backgroundColor: String? = null
)
