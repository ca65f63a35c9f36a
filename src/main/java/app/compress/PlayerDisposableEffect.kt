/*
 * On dispose, clears the video surface only if the player reports command 27 available, then
 * always releases the player.
 */
package app.compress

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class PlayerDisposableEffect(private val player: ExoPlayer) : DisposableEffectResult {
    override fun dispose() {
        if (this.player.isCommandAvailable(27)) {
            this.player.clearVideoSurface()
        }
        this.player.release()
    }
}
