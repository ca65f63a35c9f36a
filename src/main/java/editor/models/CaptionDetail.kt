/*
 * Holds one caption track's style, language, placement and word segments as a serializable record,
 * mapping snake_case keys to nullable properties with defaults.
 */
package editor.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from input take these defaults, but an explicit null overrides them; Json's default
 * settings also omit default-valued fields when encoding.
 */
@Serializable
@SerialName("com.example.app.ktor.services.v1.models.CaptionDetail")
data class CaptionDetail(
    @SerialName("caption_style")
    var captionStyle: String? = "Highlight",

    @SerialName("detected_language")
    var detectedLanguage: String? = null,

    @SerialName("translated_to")
    var translatedTo: String? = null,

    @SerialName("format")
    var format: String? = "ORIGINAL",

    @SerialName("is_active_track")
    var isActiveTrack: Boolean? = true,

    @SerialName("track_position_y")
    var trackPositionY: Float? = null,

    @SerialName("track_type")
    var trackType: String? = null,

    @SerialName("word_segments")
    var wordSegments: List<WordSegment>? = null
)
