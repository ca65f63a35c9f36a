/*
 * Pauses or plays the player to match pausedState, and is called from the LaunchedEffect keyed on
 * that flag.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

suspend fun TogglePlayback(pausedState: MutableState<Boolean>, player: ExoPlayer) {
    if (pausedState.value) player.pause() else player.play()
}
