/*
 * Analytics listener that notes when the player enters buffering. It stores a nanoTime stamp on
 * STATE_BUFFERING and clears it on STATE_READY. The decoder, first-frame and dropped-frame
 * callbacks have empty bodies.
 */
package app.talnedor

import androidx.media3.common.Player
import androidx.media3.exoplayer.analytics.AnalyticsListener

class PlaybackTimingListener : AnalyticsListener {
    /**
     * Zero means no buffering period is open; otherwise it holds the nanoTime at which buffering
     * began.
     */
    private var bufferingStartNanos = 0L

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
        when (state) {
            Player.STATE_BUFFERING -> {
                // Record when buffering began
                bufferingStartNanos = System.nanoTime()
            }
            Player.STATE_READY -> {
                // The reset only happens if a buffering start had been recorded.
                if (bufferingStartNanos != 0L) {
                    bufferingStartNanos = 0L
                }
            }
        }
    }

    override fun onVideoDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
    }

    override fun onRenderedFirstFrame(
        eventTime: AnalyticsListener.EventTime,
        output: Any,
        renderTimeMs: Long
    ) {
    }

    override fun onDroppedVideoFrames(
        eventTime: AnalyticsListener.EventTime,
        droppedFrames: Int,
        elapsedMs: Long
    ) {
    }
}
