/*
 * Probed properties of a source video, with width and height already swapped for rotation.
 */
package app.compress

data class VideoInfo(
    val width: Int,
    val height: Int,
    val rotation: Int,
    val durationMs: Long,
    val fileSizeBytes: Long,
    val frameRate: Float,
    val videoBitrate: Int,
    val audioBitrate: Int,
    val hasAudio: Boolean,
    val videoMime: String
)
