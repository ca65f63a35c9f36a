/*
 * Builds the PlayerView for a view-interop host, with its controls hidden and the shared player
 * attached. It keeps the last content across player resets and uses resize mode 4. Layout params
 * of -1 by -1 are set on the view.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import android.content.Context
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

class PlayerViewFactory(
    private val context: Context,
    private val player: ExoPlayer
) : (Context) -> PlayerView {
    override fun invoke(ctx: Context): PlayerView {
        val playerView = PlayerView(context)
        playerView.useController = false
        playerView.setKeepContentOnPlayerReset(true)
        playerView.player = player
        playerView.resizeMode = 4
        playerView.layoutParams = FrameLayout.LayoutParams(-1, -1)
        return playerView
    }
}
