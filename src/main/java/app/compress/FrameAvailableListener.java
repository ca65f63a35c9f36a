/*
 * Frame callback for a SurfaceTexture that marks the shared FrameRenderer as having a new frame
 * and wakes every thread waiting on its lock.
 */
package app.compress;

import android.graphics.SurfaceTexture;

import kotlin.Unit;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final FrameRenderer target;

    public FrameAvailableListener(FrameRenderer frameRenderer) {
        this.target = frameRenderer;
    }

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        FrameRenderer frameRenderer = this.target;
        // The flag is set while holding the renderer's lock, so a waiter testing it under the same
        // lock cannot miss the notifyAll.
        synchronized (frameRenderer.lock) {
            frameRenderer.frameAvailable = true;
            frameRenderer.lock.notifyAll();
            Unit unit = Unit.INSTANCE;
        }
    }
}
