package app.dispatch;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.Consumer;
import androidx.media3.effect.GlShaderProgram;

import yads.lf5;
import yads.qz3;

/**
 * The target's type depends on the interface used: lf5 for a(), and a Consumer of the error for
 * onError.
 */
public final class ErrorForwarder implements qz3, GlShaderProgram.ErrorListener {
    public final Object target;

    public ErrorForwarder(Object target) {
        this.target = target;
    }

    @Override
    public void a() {
        lf5.a((lf5) this.target);
    }

    @Override
    public void onError(VideoFrameProcessingException error) {
        ((Consumer) this.target).accept(error);
    }
}
