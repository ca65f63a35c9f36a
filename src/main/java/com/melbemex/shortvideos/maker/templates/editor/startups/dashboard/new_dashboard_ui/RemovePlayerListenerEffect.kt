/*
 * On dispose, detaches the PlayerStateListener from the player, which ends that listener's restart
 * and error reporting for this player.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class RemovePlayerListenerEffect(
    private val player: ExoPlayer,
    private val listener: PlayerStateListener
) : DisposableEffectResult {
    override fun dispose() {
        player.removeListener(listener)
    }
}
