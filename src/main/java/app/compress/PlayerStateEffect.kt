/*
 * Stops the player while processing. Otherwise it prepares the player only when its playbackState
 * is 1 and a video URI is set.
 */
package app.compress

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

internal suspend fun PlayerStateEffect(
    uiState: MutableState<CompressVideoUiState>,
    player: ExoPlayer
) {
    val processing = uiState.value.isProcessing
    if (processing) {
        player.stop()
    } else if (player.playbackState == 1 && uiState.value.videoUri != null) {
        player.prepare()
    }
}
