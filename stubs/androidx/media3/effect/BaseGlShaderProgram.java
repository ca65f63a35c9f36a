// Stand-in for media3-effect's BaseGlShaderProgram (media3-effect is served by no registry here):
// a shader program that draws each input frame into one output texture of the size configure
// gives. The frame queue and texture pool of the library are not rebuilt: no GL runs here, and the
// transformer stand-in passes GL effects through untouched.
package androidx.media3.effect;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.Size;

public abstract class BaseGlShaderProgram implements GlShaderProgram {
    protected final boolean useHighPrecisionColorComponents;
    protected final int texturePoolCapacity;

    public BaseGlShaderProgram(boolean useHighPrecisionColorComponents, int texturePoolCapacity) {
        this.useHighPrecisionColorComponents = useHighPrecisionColorComponents;
        this.texturePoolCapacity = texturePoolCapacity;
    }

    /** Takes the input's size and answers the output's. */
    public abstract Size configure(int inputWidth, int inputHeight) throws VideoFrameProcessingException;

    /** Draws one input texture, shown at the given time, into the output. */
    public abstract void drawFrame(int inputTexId, long presentationTimeUs) throws VideoFrameProcessingException;

    @Override
    public void release() throws VideoFrameProcessingException {}
}
