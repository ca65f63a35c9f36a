/*
 * Maps a MediaItem2 to its toString() text; the override narrows the declared Any? result to
 * String.
 */
package app.media.serial

import app.models2.MediaItem2

class ToStringMapper : (MediaItem2) -> Any? {
    override fun invoke(it: MediaItem2): String {
        return it.toString()
    }
}
