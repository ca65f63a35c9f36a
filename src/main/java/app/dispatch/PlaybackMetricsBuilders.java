/*
 * Sets the player name ExoPlayerLib on a PlaybackMetrics builder and returns the result for
 * chaining.
 */
package app.dispatch;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsBuilders {
    public static PlaybackMetrics.Builder withPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("ExoPlayerLib");
    }
}
