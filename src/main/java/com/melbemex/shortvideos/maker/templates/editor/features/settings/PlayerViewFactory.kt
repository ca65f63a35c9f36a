/*
 * Builds a full-size player view with no controls, bound to one ExoPlayer. Because it is a
 * (Context) -> PlayerView, it can be passed wherever such a factory function is expected.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import android.content.Context
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

class PlayerViewFactory(private val context: Context, private val player: ExoPlayer) : (Context) -> PlayerView {
    /**
     * Each call creates a new view from the constructor's context and attaches the same shared
     * player to it.
     */
    override fun invoke(it: Context): PlayerView {
        return PlayerView(context).apply {
            useController = false
            this.player = this@PlayerViewFactory.player
            // Zoom mode fills the whole view while keeping the video's aspect ratio, cropping
            // whatever overflows.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        }
    }
}
