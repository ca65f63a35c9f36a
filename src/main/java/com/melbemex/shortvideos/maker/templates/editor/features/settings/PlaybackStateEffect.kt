/*
 * Drives the player from a boolean state: true plays and false pauses. Keying on the value reruns
 * the effect on each flip, including the first composition.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

@Composable
fun PlaybackStateEffect(isPlaying: MutableState<Boolean>, player: ExoPlayer) {
    LaunchedEffect(isPlaying.value) {
        if (isPlaying.value) {
            player.playWhenReady = true
            player.play()
        } else {
            player.playWhenReady = false
            player.pause()
        }
    }
}
