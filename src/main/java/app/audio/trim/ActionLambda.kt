/*
 * Adapts two callbacks to one untyped function chosen by kind. Kind 0 seeks the editing activity's
 * preview to a position given in seconds. Kind 1 sets a layer's rotation from navigation state.
 * Other kinds do nothing and return Unit.
 */
package app.audio.trim

import androidx.compose.ui.graphics.GraphicsLayerScope
import app.inapp.models.NavItemState
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity

class ActionLambda(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val context = target as VideoEditingActivity
                val seconds = p1 as Float
                // Seconds become whole milliseconds by truncation, so 2.5f gives 2500.
                val timeMs = (seconds * 1000).toLong()
                // The stored position is updated even when previewPlayer is null and the seek is
                // skipped.
                context.uiStateControlsViewModel.currentPlayerPosition.value = timeMs
                context.previewPlayer?.seekTo(timeMs)
                Unit
            }
            1 -> {
                val navState = target as NavItemState
                val scope = p1 as GraphicsLayerScope
                // A reversed item is turned upside down.
                scope.rotationZ = if (navState.isReversed) 180f else 0f
                Unit
            }
            // (The other kind was an ad SDK's body that the shrinker had merged here; it is not kept.)
            else -> Unit
        }
    }
}
