package segmentation;

import android.graphics.Bitmap;

import java.nio.FloatBuffer;
import java.util.ArrayList;

/**
 * The segmentation result, holding a mask buffer and a bitmap.
 */
public final class SegmentationResult
{
    public final Bitmap bitmap;
    public final FloatBuffer mask;

    /**
     * Keeps the given buffer and bitmap references, so later writes to either of them show through
     * this result.
     */
    public SegmentationResult(ArrayList list, FloatBuffer mask, Bitmap bitmap) {
        this.mask = mask;
        this.bitmap = bitmap;
    }
}
