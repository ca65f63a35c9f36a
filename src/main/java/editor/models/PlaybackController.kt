/*
 * Declares setters for play, loop, visibility and mute state, plus state queries, a nullable
 * current position and a source URL.
 */
package editor.models

interface PlaybackController {
    fun setPlaying(isPlaying: Boolean)
    fun setLooping(isLooping: Boolean)
    fun setVisible(isVisible: Boolean)
    fun setMuted(isMuted: Boolean)
    val currentPosition: Int?
    fun isPlaying(): Boolean
    fun isPaused(): Boolean
    fun isMuted(): Boolean
    val sourceUrl: String
}
