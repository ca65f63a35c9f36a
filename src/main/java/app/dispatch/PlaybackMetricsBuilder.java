/*
 * Sets a fixed player version string on a playback metrics builder and returns the builder for
 * chaining.
 */
package app.dispatch;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsBuilder {
    public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("2.18.1");
    }
}
