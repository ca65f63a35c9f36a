// Stand-in for media3-effect's GlShaderProgram (media3-effect is served by no registry here): the
// program a GlEffect makes; only its release is called, and its ErrorListener is implemented.
package androidx.media3.effect;

import androidx.media3.common.VideoFrameProcessingException;

public interface GlShaderProgram {
    void release() throws VideoFrameProcessingException;

    interface ErrorListener {
        void onError(VideoFrameProcessingException e);
    }
}
