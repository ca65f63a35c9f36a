/*
 * Builds a PlayerView bound to the given player, with the built-in controller turned off and fit
 * resizing that keeps the video's aspect ratio.
 */
package app.compress

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

class PlayerViewFactory(private val player: ExoPlayer) : Function1<Context, PlayerView> {
    override fun invoke(context: Context): PlayerView {
        val playerView = PlayerView(context)
        playerView.player = player
        playerView.useController = false
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        // A transparent shutter color lets whatever lies behind the view show through until frames
        // render.
        playerView.setShutterBackgroundColor(android.graphics.Color.TRANSPARENT)
        return playerView
    }
}
