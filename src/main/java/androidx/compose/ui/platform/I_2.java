/*
 * Sets the playback type on a PlaybackMetrics builder; that class exists only from API level 31.
 */
package androidx.compose.ui.platform;

import android.media.metrics.PlaybackMetrics;

public final class I_2 {
    public static void a(PlaybackMetrics.Builder builder, int i) {
        builder.setPlaybackType(i);
    }
}
