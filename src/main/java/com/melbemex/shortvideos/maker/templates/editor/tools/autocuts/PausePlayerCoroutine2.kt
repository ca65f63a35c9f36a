/*
 * Pauses the held composition player and does nothing when no player is set.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import androidx.compose.runtime.MutableState
import androidx.media3.transformer.CompositionPlayer

fun PausePlayerCoroutine2(player: MutableState<CompositionPlayer?>, ) {
    player.value?.pause()
}
