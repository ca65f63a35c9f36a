/*
 * Orders layers by ascending currentPosition, places null positions after every numbered one, and
 * treats two nulls as equal.
 */
package app.editor

import editor.models.PlaybackController

class LayerPositionComparator : Comparator<PlaybackController> {
    override fun compare(a: PlaybackController, b: PlaybackController): Int {
        val posA = a.currentPosition
        val posB = b.currentPosition
        return when {
            posA == null && posB == null -> 0
            posA == null -> 1
            posB == null -> -1
            else -> posA.compareTo(posB)
        }
    }
}
