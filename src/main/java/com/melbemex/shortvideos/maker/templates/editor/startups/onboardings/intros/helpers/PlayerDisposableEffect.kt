/*
 * Cleans up after IntrosVideoPlayer's DisposableEffect. It first detaches the lifecycle observer,
 * so no later callback touches the player. It then clears the video surface when that command is
 * available and releases the player.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intros.helpers

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class PlayerDisposableEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: PlayerLifecycleObserver,
    private val player: ExoPlayer
) :
    DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        if (player.isCommandAvailable(Player.COMMAND_SET_VIDEO_SURFACE)) {
            player.clearVideoSurface()
        }
        player.release()
    }
}
