/*
 * A serializable, mutable record of a chosen audio track and its edit settings. Properties with
 * defaults may be missing from decoded JSON, but the name, URI string, path and audioDuration are
 * required.
 */
package app.media.serial

import kotlinx.serialization.Serializable

@Serializable
data class SelectedAudioFile(
    var audioName: String,
    var audioUriString: String,
    var audioPath: String,
    var audioTrimmedUri: String? = null,
    var audioTrimStartTime: Float = 0f,
    var audioTrimEndTime: Float = 0f,
    var audioDuration: Float,
    var isAudioEnabled: Boolean = false,
    var volume: Float = 1f,
    var musicEqualizer: String? = null,
) {
    companion object
}
