// Stand-in for media3-effect's GlEffect (media3-effect is served by no registry here): a video
// effect that makes a GL shader program for the frames. No GL runs here: the transformer stand-in
// passes such effects through untouched (it never asks for their programs).
package androidx.media3.effect;

import android.content.Context;

import androidx.media3.common.Effect;
import androidx.media3.common.VideoFrameProcessingException;

public interface GlEffect extends Effect {
    GlShaderProgram toGlShaderProgram(Context context, boolean useHdr) throws VideoFrameProcessingException;
}
