package app.media

/**
 * What a picker offers: the tab it opens on, the media types it allows, and the longest video it
 * lists in milliseconds (null = any length).
 */
data class PickerConfig(
    val sourceType: MediaSourceType = MediaSourceType.Recent,
    val allowedTypes: Set<MediaSourceType> = setOf(MediaSourceType.Images, MediaSourceType.Videos),
    val durationLimit: Long? = null,
) {
    companion object {
        val DEFAULT = PickerConfig()
    }
}
