/*
 * Sets the media duration in milliseconds on a PlaybackMetrics builder; that class exists only
 * from API level 31.
 */
package androidx.compose.ui.platform;

import android.media.metrics.PlaybackMetrics;

public final class H_2 {
    public static void a(PlaybackMetrics.Builder builder, long j) {
        builder.setMediaDurationMillis(j);
    }
}
