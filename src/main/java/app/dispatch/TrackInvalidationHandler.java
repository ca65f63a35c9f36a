/*
 * Implements three listener interfaces, and each forwards to a single static call. The instance
 * keeps no fields of its own.
 */
package app.dispatch;

import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.media3.exoplayer.trackselection.TrackSelector;

import java.util.List;

import yads.c03;
import yads.e03;
import yads.ie_2;
import yads.nh0;
import yads.s42;
import yads.x21;

public final class TrackInvalidationHandler implements e03, c03, TrackSelector.InvalidationListener {
    @Override
    public void a(Object info, s42 selection) {
        // The info object must be an ie_2; any other type throws ClassCastException.
        nh0.a((ie_2) info, selection);
    }

    @Override
    public void onTrackSelectionsInvalidated() {
        // Track-selection invalidation calls DownloadHelper.e with no arguments.
        DownloadHelper.e();
    }

    @Override
    public boolean a(List list) {
        return x21.a(list);
    }
}
