/*
 * Sets the given ExoPlayer as the PlayerView's player, and is called from a LaunchedEffect keyed
 * on the player.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

suspend fun AttachPlayerToView(playerView: PlayerView, player: ExoPlayer) {
    playerView.player = player
}
