package app.editor.panel

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.inmobi.media.B6_2
import com.inmobi.media.t2_2
import com.melbemex.shortvideos.maker.templates.editor.features.preview.PreviewSavedVideoActivity

/**
 * One-argument callback whose behaviour depends on [kind]:
 * 0 creates a [PlayerView] for the captured player, 1 forwards to the ad callback,
 * anything else marks the captured preview activity as having received playback progress.
 */
@OptIn(UnstableApi::class)
class PreviewPlayerFunction(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // A target or argument of the wrong type for this kind throws ClassCastException.
                val player = target as Player
                val context = arg as Context
                val view = PlayerView(context)
                // The view has no built-in controls. Keeping content on reset leaves the last
                // frame visible when the player resets.
                view.useController = false
                view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                view.setKeepContentOnPlayerReset(true)
                view.player = player
                return view
            }

            1 -> return t2_2.a(target as t2_2, arg as B6_2)

            else -> {
                val activity = target as PreviewSavedVideoActivity
                arg as Long
                // The flag is set on every call, whatever progress value is passed.
                activity.isPlaybackReady = true
                return Unit
            }
        }
    }
}
