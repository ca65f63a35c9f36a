/*
 * A serializable record of one gallery media entry, with duration and size stored as strings
 * rather than numbers.
 */
package app.media.serial

import kotlinx.serialization.Serializable

@Serializable
data class GalleryStorageModel(
    val name: String,
    val folderName: String,
    val uri: String,
    val duration: String,
    val size: String
) {
    companion object
}
