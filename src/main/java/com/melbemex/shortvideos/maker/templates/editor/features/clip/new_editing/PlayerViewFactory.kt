/*
 * Creates the Android PlayerView that shows the shared ExoPlayer in Compose, with playback
 * controls hidden and the video fitted inside its bounds.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

class PlayerViewFactory(
    private val context: Context,
    private val player: ExoPlayer
) : Function1<Context, PlayerView> {
    override fun invoke(p1: Context): PlayerView {
        // The view is built with the constructor's context, not the one passed to invoke.
        return PlayerView(context).apply {
            useController = false
            // FIT letterboxes the video instead of cropping it, which keeps its aspect ratio.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            this.player = this@PlayerViewFactory.player
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
