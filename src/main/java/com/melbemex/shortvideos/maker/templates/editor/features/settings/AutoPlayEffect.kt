/*
 * Starts playback once when this composable first enters composition; the constant key stops
 * recomposition from starting it again.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.media3.exoplayer.ExoPlayer

@Composable
fun AutoPlayEffect(player: ExoPlayer) {
    LaunchedEffect(true) {
        player.playWhenReady = true
        player.play()
    }
}
