/*
 * A static wrapper that sets the container MIME type on a platform TrackChangeEvent builder.
 */
package app.dispatch;

import android.media.metrics.TrackChangeEvent;

public final class TrackMetricsHelper {
    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setContainerMimeType(mimeType);
    }
}
