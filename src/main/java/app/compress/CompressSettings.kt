/*
 * Holds the user's compression choices for planCompression, whose method picks the fields it uses,
 * such as targetSizeMb only for TARGET_SIZE.
 */
package app.compress

data class CompressSettings(
    val codec: VideoCodec = VideoCodec.H264,
    val method: CompressMethod = CompressMethod.TARGET_PERCENT,
    val targetPercent: Int = 40,
    val targetSizeMb: Float = 0f,
    val quality: QualityLevel = QualityLevel.MEDIUM,
    val resolution: Resolution = Resolution.P720,
    val maxBitrateKbps: Int = 0,
    val removeAudio: Boolean = false,
)
