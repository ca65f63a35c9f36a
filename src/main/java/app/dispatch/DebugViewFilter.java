package app.dispatch;

import android.view.SurfaceView;

import androidx.media3.common.DebugViewProvider;

// import yads.nf1; (SDK internal, not in the build)
// import yads.z95; (SDK internal, not in the build)

/**
 * Two unrelated interfaces: the filter needs a non-null Long input, and the provider passes width
 * and height on unchanged.
 */
public final class DebugViewFilter implements DebugViewProvider {
    @Override // androidx.media3.common.DebugViewProvider
    public final SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        return DebugViewProvider.NONE.getDebugPreviewSurfaceView(width, height);
    }

    // @Override (yads.z95, not in the build)
    public final boolean a(Object obj) {
        // return nf1.a(((Long) obj).longValue());
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    }
}
