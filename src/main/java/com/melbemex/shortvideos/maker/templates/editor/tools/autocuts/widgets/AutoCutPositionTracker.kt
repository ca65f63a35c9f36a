package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.media3.transformer.CompositionPlayer
import kotlinx.coroutines.delay

/**
 * Suspendable function responsible for tracking the player's position and updating the state.
 */
suspend fun trackAutoCutPosition(
    player: CompositionPlayer?,
    positionState: MutableLongState,
    indexState: MutableIntState,
    lastPosition: MutableLongState,
    durationState: MutableLongState
) {
    while (true) {
        player?.let {
            val currentPosition = it.currentPosition
            // A position more than 500 ms below lastPosition counts as a loop back to the start
            // and advances the index.
            if (currentPosition < lastPosition.longValue - 500) {
                indexState.intValue = indexState.intValue + 1
            }
            // positionState trails lastPosition by one tick.
            positionState.longValue = lastPosition.longValue
            lastPosition.longValue = currentPosition
            val duration = it.duration
            // Duration is not positive until it is known; only positive values are stored.
            if (duration > 0) {
                durationState.longValue = duration
            }
        }
        // Polls about once per 60 Hz frame. The loop ends only by coroutine cancellation.
        delay(16)
    }
}
