package app.compress

/**
 * 压缩计划，描述目标分辨率、码率，以及估算输出大小。
 */
data class CompressPlan(
    val outWidth: Int,
    val outHeight: Int,
    val videoBitrate: Int,
    val audioBitrate: Int,
    val estimatedBytes: Long,
    val isScaled: Boolean
)
