package app.media

/** A photo or video the AI create sheet's picker handed on, by its content uri. */
data class MediaItem(val uri: String)
