/*
 * Orders playback controllers by current position, and serves as the sort rule when text and
 * sticker layers are merged into one draw order.
 */
package app.editor

import editor.models.PlaybackController

class LayerPositionComparator2 : (PlaybackController, PlaybackController) -> Int {

    // Layers without a position are ordered after those with one
    override fun invoke(
        o1: PlaybackController,
        o2: PlaybackController
    ): Int {

        val pos1 = o1.currentPosition
        val pos2 = o2.currentPosition

        return when {
            // Two missing positions tie, so a stable sort keeps their prior order.
            pos1 == null && pos2 == null -> 0
            pos1 == null -> 1
            pos2 == null -> -1
            else -> pos1.compareTo(pos2)
        }
    }
}
