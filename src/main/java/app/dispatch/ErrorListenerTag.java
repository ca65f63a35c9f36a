/*
 * Bundles a z95 check on Long values, a string helper, and a shader-program error listener that
 * passes each frame-processing failure to BaseGlShaderProgram.c.
 */
package app.dispatch;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.effect.BaseGlShaderProgram;
import androidx.media3.effect.GlShaderProgram;

import yads.dl1;
import yads.z95;

public final class ErrorListenerTag implements z95, GlShaderProgram.ErrorListener {
    @Override
    public boolean a(Object obj) {
        return dl1.a(((Long) obj).longValue());
    }

    public static StringBuilder concatTagged(int count, String prefix, String suffix) {
        // For count 3, prefix "items: " and suffix " left" the builder holds "items: 3 left".
        return new StringBuilder(prefix).append(count).append(suffix);
    }

    @Override
    public void onError(VideoFrameProcessingException videoFrameProcessingException) {
        BaseGlShaderProgram.c(videoFrameProcessingException);
    }
}
