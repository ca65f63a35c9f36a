/*
 * Holds one selected media clip as a serializable, mutable record whose defaults describe a
 * 1080x1920 video at volume 1.0. Each new instance gets a random stableId unless one is passed in.
 * Secondary constructors and companion factories supply the required uriString, fileType and
 * uriDuration, and turn null inputs into empty strings, 0.0 or false.
 */
package app.media.serial

import com.bumble.appyx.interactions.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name, not the Kotlin package, becomes the descriptor name, so moving or
 * renaming the class keeps it unchanged.
 */
@Serializable
@SerialName("com.melbemex.shortvideos.maker.templates.editor.local.db.projects.models.FileSelectionModel")
data class FileSelectionModel(
    var stableId: String = UUID.randomUUID(),
    var uriStartTime: Double = 0.0,
    var trimStartTime: Double = 0.0,
    var uriString: String,
    var path: String = "",
    var trimPath: String? = null,
    var reversePath: String? = null,
    var fileType: String,
    var uriDuration: Double,
    var resolutionType: String = "Normal",
    var enableOriginalAudio: Boolean = false,
    var containsAudio: Boolean = false,
    var videoWidth: Int = 1080,
    var videoHeight: Int = 1920,
    var clipFileDuration: Double = 0.0,
    var isGridFile: Boolean = false,
    var viralHookUrl: String? = null,
    var dateAdded: Long = 0L,
    var isAiGeneratedFile: Boolean = false,
    var volume: Float = 1.0f
){
    /**
     * With empty text fields and zero duration, every other property, stableId included, takes its
     * default.
     */
    constructor(): this(uriString = "", fileType = "", uriDuration = 0.0)

    /**
     * Trim, reverse and audio settings stay at their defaults, and each call generates a new
     * stableId.
     */
    constructor(fileType: String, path: String, uriString: String, uriDuration: Double, resolutionType: String = "Normal", isAiGeneratedFile: Boolean = false): this(
        stableId = UUID.randomUUID(),
        fileType = fileType,
        uriString = uriString,
        path = path,
        uriDuration = uriDuration,
        resolutionType = resolutionType,
        containsAudio = false,
        isAiGeneratedFile = isAiGeneratedFile
    )

    companion object {
        // A null duration becomes 0.0 and fills both durations, so 4.5 gives 4.5 for each.
        fun fromNullableValues(duration: Double?, isGridFile: Boolean?): FileSelectionModel {
            val uriDuration = duration ?: 0.0
            val gridFile = isGridFile ?: false
            val clipFileDuration = duration ?: 0.0
            return FileSelectionModel(
                uriString = "",
                path = "",
                fileType = "",
                uriDuration = uriDuration,
                resolutionType = "Normal",
                enableOriginalAudio = false,
                containsAudio = false,
                videoWidth = 1080,
                videoHeight = 1920,
                clipFileDuration = clipFileDuration,
                isGridFile = gridFile,
                isAiGeneratedFile = false
            )
        }

        // Missing url or localFilePath become empty strings, and durationSeconds fills both
        // durations, with null giving 0.0.
        fun fromVideoUrl(durationSeconds: Double?, viralHookUrl: String, url: String?, localFilePath: String?): FileSelectionModel {
            val duration = durationSeconds ?: 0.0
            val uriString = url ?: ""
            val path = localFilePath ?: ""
            return FileSelectionModel(
                uriString = uriString,
                path = path,
                fileType = "Video",
                uriDuration = duration,
                resolutionType = "Normal",
                enableOriginalAudio = false,
                containsAudio = false,
                videoWidth = 1080,
                videoHeight = 1920,
                clipFileDuration = duration,
                isGridFile = false,
                viralHookUrl = viralHookUrl,
                isAiGeneratedFile = false
            )
        }
    }
}
