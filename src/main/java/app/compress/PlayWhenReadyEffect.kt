/*
 * Copies the current playWhenReady state value onto the player's playWhenReady flag each time it
 * runs.
 */
package app.compress

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

suspend fun PlayWhenReadyEffect(
    playWhenReady: MutableState<Boolean>,
    player: ExoPlayer
) {
    player.playWhenReady = playWhenReady.value
}
