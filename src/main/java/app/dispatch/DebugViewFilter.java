package app.dispatch;

import android.view.SurfaceView;

import androidx.media3.common.DebugViewProvider;

import yads.nf1;
import yads.z95;

/**
 * Two unrelated interfaces: the filter needs a non-null Long input, and the provider passes width
 * and height on unchanged.
 */
public final class DebugViewFilter implements z95, DebugViewProvider {
    @Override // androidx.media3.common.DebugViewProvider
    public final SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        return DebugViewProvider.a(width, height);
    }

    @Override // yads.z95
    public final boolean a(Object obj) {
        return nf1.a(((Long) obj).longValue());
    }
}
