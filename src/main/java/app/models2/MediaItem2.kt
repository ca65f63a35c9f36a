/*
 * Describes one media item as a kotlinx-serializable record whose properties map to JSON keys
 * through @SerialName. Every property has a default, so a missing key decodes to null or false.
 * The first-clip getters reach the first Clip and its file. equals and hashCode use all fifteen
 * constructor properties, and toString builds a multi-line log of the item's timing with one
 * indented line per clip.
 */
package app.models2

import app.media.serial.FileSelectionModel
import editor.models.Clip
import editor.models.TransitionLayer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name is the type name used when the class is serialized polymorphically;
 * the clips property reads the JSON key clipsDuration.
 */
@Serializable
@SerialName("com.example.shortvideos.maker.templates.editor.ktor.services.v2.models.MediaItem")
data class MediaItem2(
    @SerialName("clipsDuration") val clips: List<Clip>? = null,
    @SerialName("compositionType") val compositionType: String? = null,
    @SerialName("duration") val duration: Double? = null,
    @SerialName("end_time") val endTime: Double? = null,
    @SerialName("start_from") val startFrom: String? = null,
    @SerialName("hook_background") val hookBackground: String? = null,
    @SerialName("media_background") val mediaBackground: String? = null,
    @SerialName("id") val id: String? = null,
    @SerialName("layout") val layout: ItemLayout? = null,
    @SerialName("start_time") val startTime: Double? = null,
    @SerialName("transition") val transition: TransitionLayer? = null,
    @SerialName("use_minimum") val useMinimum: Boolean? = null,
    @SerialName("isGridItem") val isGridItem: Boolean? = false,
    @SerialName("isRequiredAllInputs") val isRequiredAllInputs: Boolean? = false,
    @SerialName("videoCount") val videoCount: Int? = null,
) {

    /**
     * Null when clips is null or empty.
     */
    val firstClip: Clip?
        get() = clips?.firstOrNull()

    /**
     * Null both when there is no first clip and when the first clip has no file.
     */
    val firstClipSettings: FileSelectionModel?
        get() = firstClip?.file

    /**
     * Two items are equal only when all fifteen properties are equal, and a null property matches
     * only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaItem2) return false

        if (clips != other.clips) return false
        if (compositionType != other.compositionType) return false
        if (duration != other.duration) return false
        if (endTime != other.endTime) return false
        if (startFrom != other.startFrom) return false
        if (hookBackground != other.hookBackground) return false
        if (mediaBackground != other.mediaBackground) return false
        if (id != other.id) return false
        if (layout != other.layout) return false
        if (startTime != other.startTime) return false
        if (transition != other.transition) return false
        if (useMinimum != other.useMinimum) return false
        if (isGridItem != other.isGridItem) return false
        if (isRequiredAllInputs != other.isRequiredAllInputs) return false
        if (videoCount != other.videoCount) return false

        return true
    }

    /**
     * Folds each property into a running hash with multiplier 31, using 0 for null, so items equal
     * under equals hash alike.
     */
    override fun hashCode(): Int {
        var result = clips?.hashCode() ?: 0
        result = 31 * result + (compositionType?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (startFrom?.hashCode() ?: 0)
        result = 31 * result + (hookBackground?.hashCode() ?: 0)
        result = 31 * result + (mediaBackground?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (layout?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (transition?.hashCode() ?: 0)
        result = 31 * result + (useMinimum?.hashCode() ?: 0)
        // Calling hashCode on a null Boolean gives 0, the same as the other null cases.
        result = 31 * result + (isGridItem.hashCode())
        result = 31 * result + (isRequiredAllInputs.hashCode())
        // The Int itself is the hash term, so videoCount 3 adds 3 after the multiply, and both
        // null and 0 add 0.
        result = 31 * result + (videoCount ?: 0)
        return result
    }

    override fun toString(): String {

        // A null clips list yields the No clips line, but an empty list yields an empty string.
        val clipsStr = clips?.mapIndexed { index, clip ->
            val clipStartTime = clip.startTime
            val clipEndTime = clip.endTime
            val clipDuration = clip.duration

            // Safe calls make a clip with no file print null for each file field.
            val fileSelectionModel = clip.file
            val stableId = fileSelectionModel?.stableId
            val fileTypeV = fileSelectionModel?.fileType
            val uriDurationStableId = fileSelectionModel?.uriDuration
            val clipFileDuration = fileSelectionModel?.clipFileDuration
            val uriStartTime = fileSelectionModel?.uriStartTime

            "      Clip[$index] -> clip_start_time=$clipStartTime, clip_end_time=$clipEndTime, clip_dur=$clipDuration, stableId:$stableId, file_type=$fileTypeV, uri_dur=$uriDurationStableId, clip_file_dur=$clipFileDuration, uri_start=$uriStartTime"

        }?.joinToString("\n") ?: "      No clips"

        // Null when clips is null, so the summary then shows clips=null.
        val clipsSizeStr = clips?.size
        // With two clips the result is a leading newline, the MediaItem line with clips=2, then
        // the Clip[0] and Clip[1] lines.
        return "\n" +
            "    MediaItem[" +
            "isGrid=${isGridItem}, " +
            "start_time=${startTime}, " +
            "end_time=${endTime}, " +
            "item_dur=${duration}, " +
            "clips=${clipsSizeStr}" +
            "]" +
            "\n" +
            "${clipsStr}"
    }

}
