/*
 * Passes MediaCodec's frame-rendered callback on to gy4. Each notification from the codec goes to
 * the renderer's a method, together with the callback captured at construction, with the
 * presentation time in microseconds and the render time in nanoseconds passed unchanged.
 */
package app.dispatch;

import android.media.MediaCodec;

import yads.b53;
import yads.gy4;
import yads.z53;

public final class FrameRenderedForwarder implements MediaCodec.OnFrameRenderedListener {
    public final gy4 renderer;
    public final b53 callback;

    public FrameRenderedForwarder(gy4 renderer, z53 callback) {
        this.renderer = renderer;
        this.callback = callback;
    }

    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        this.renderer.a(this.callback, codec, presentationTimeUs, nanoTime);
    }
}
