/*
 * Relays MediaCodec frame-rendered callbacks to an lk renderer, passing the stored frame source
 * first and the codec, presentation time in microseconds and system nano time unchanged.
 */
package app.dispatch;

import android.media.MediaCodec;

import yads.b53;
import yads.z53;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final yads.lk renderer;
    public final b53 frameSource;

    /**
     * The z53 argument is stored as its b53 supertype.
     */
    public FrameRenderedListener(yads.lk lkVar, z53 z53Var) {
        this.renderer = lkVar;
        this.frameSource = z53Var;
    }

    @Override // android.media.MediaCodec.OnFrameRenderedListener
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        this.renderer.a(this.frameSource, codec, presentationTimeUs, nanoTime);
    }
}
