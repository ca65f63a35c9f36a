package editor.models

import app.media.serial.FileSelectionModel
import app.models2.ZoomPan
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the encoded type stable across class renames. Every field defaults
 * to null, so partial payloads decode.
 */
@Serializable
@SerialName("com.example.app.ktor.services.v1.models.Clip")
data class Clip(
    val id: String? = null,
    val duration: Double? = null,
    @SerialName("start_time")
    val startTime: Double? = null,
    @SerialName("end_time")
    val endTime: Double? = null,
    @SerialName("zoom_pan")
    val zoomPan: ZoomPan? = null,
    @SerialName("effect_layers")
    val effectLayers: List<EffectLayer>? = null,
    @SerialName("filter_layers")
    val filterLayers: List<FilterLayer>? = null,
    @SerialName("border_properties")
    val borderProperties: BorderProperties? = null,
    val transition: TransitionLayer? = null,
    val file: FileSelectionModel? = null,
    /** The clip's playback speed, shown on its thumbnail in the clip row; null for normal speed. */
    val speed: Float? = null,
    /** The clip's thumbnail picture, if one was made; a replaced clip drops its old one. */
    val thumbnail: String? = null
) {
    /**
     * Leaves out id, zoom pan, layers, border and transition.
     */
    override fun toString(): String {
        // Only a 15-character part of the file's uri string is shown
        val uriString = file?.uriString?.let { it.take(15) }
        // If file or its uri string is null, uriStr prints "null".
        return "Clip[dur=$duration, start=$startTime, end=$endTime, file(stableId=${file?.stableId}, type=${file?.fileType}, uriDur=${file?.uriDuration}, clipFileDur=${file?.clipFileDuration}, start=${file?.uriStartTime}, uriStr=$uriString)]"
    }
}
