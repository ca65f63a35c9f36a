/*
 * Wraps two callbacks behind one untyped function. Kind 0 builds a PlayerView without controls for
 * a Context and stores it on the editing activity. Other kinds forward a Float to a wrapped
 * function and return Unit.
 */
package app.audio.trim

import android.content.Context
import android.graphics.Color
import androidx.media3.ui.PlayerView
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity

class PlayerViewLambda(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val context = target as VideoEditingActivity
                val ctx = p1 as Context
                PlayerView(ctx).apply {
                    useController = false
                    // The last frame stays visible when the player is reset.
                    setKeepContentOnPlayerReset(true)
                    resizeMode =
                        androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL
                    // waits for media3-ui 1.6 (the build has 1.4.1, which lacks it): setEnableComposeSurfaceSyncWorkaround(true)
                    setShutterBackgroundColor(Color.TRANSPARENT)
                }.also { context.playerView = it }
            }
            else -> {
                // Generic types are erased at runtime, so a wrong parameter type fails only when
                // the function is called.
                @Suppress("UNCHECKED_CAST")
                val originalLambda = target as (Float) -> Any?
                originalLambda(p1 as Float)
                Unit
            }
        }
    }
}
