package app.editor.compose

import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.r0_2
import app.dispatch.SwitchLongMapper
import kotlin.coroutines.coroutineContext

/**
 * Waits for a frame, then hands every following frame to [ApiService] until cancelled.
 */
suspend fun timedRepeatCoroutine(
    duration: Long,
    state: r0_2
) {
    // A zero or negative duration starts no frame loop.
    if ( duration <= 0L ) return

    // 500 ms are added on top of the duration.
    val totalMillis = duration + 500L
    val stepSize = ( coroutineContext.monotonicFrameClock.withFrameNanos( SwitchLongMapper( 1 ) ) as Number ).toLong()

    // The loop ends only through cancellation.
    while ( true ) {
        coroutineContext.monotonicFrameClock.withFrameNanos(
            ApiService( state, stepSize, totalMillis )
        )
    }
}
