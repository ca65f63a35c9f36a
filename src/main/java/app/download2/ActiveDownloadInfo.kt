/*
 * Holds a fetch observer of any type and whether added downloads are included.
 */
package app.download2

data class ActiveDownloadInfo(
    val fetchObserver: Any?,
    val includeAddedDownloads: Boolean = false,
)
