/*
 * Runs a frame loop for a time-based state. After one frame it uses the value returned by
 * SwitchLongMapper(1) as the step size, then passes every later frame to StickerTimeUpdater until
 * the coroutine is cancelled.
 */
package app.editor.compose

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.monotonicFrameClock
import app.dispatch.SwitchLongMapper
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerTimeUpdater
import kotlin.coroutines.coroutineContext

/**
 * Waits for a frame, then hands every following frame to [StickerTimeUpdater] until cancelled.
 */
@OptIn(ExperimentalComposeApi::class)
suspend fun timedRepeatCoroutine(
    duration: Long,
    state: MutableLongState
) {
    // A duration of zero or less starts no frame loop.
    if ( duration <= 0L ) return

    // The total is padded by 500 ms, so a duration of 3000 gives 3500.
    val totalMillis = duration + 500L
    val stepSize = ( coroutineContext.monotonicFrameClock.withFrameNanos( SwitchLongMapper( 1 ) ) as Number ).toLong()

    // The loop has no exit condition; it ends only when the coroutine is cancelled.
    while ( true ) {
        coroutineContext.monotonicFrameClock.withFrameNanos(
            StickerTimeUpdater( state, stepSize, totalMillis )
        )
    }
}
