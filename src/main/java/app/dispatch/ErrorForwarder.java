package app.dispatch;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.Consumer;
import androidx.media3.effect.GlShaderProgram;

// import yads.lf5; (SDK internal, not in the build)
// import yads.qz3; (SDK internal, not in the build)

/**
 * The target's type depends on the interface used: lf5 for a(), and a Consumer of the error for
 * onError.
 */
public final class ErrorForwarder implements GlShaderProgram.ErrorListener {
    public final Object target;

    public ErrorForwarder(Object target) {
        this.target = target;
    }

    // @Override (yads.qz3, not in the build)
    public void a() {
        // lf5.a((lf5) this.target);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    }

    @Override
    public void onError(VideoFrameProcessingException error) {
        ((Consumer) this.target).accept(error);
    }
}
