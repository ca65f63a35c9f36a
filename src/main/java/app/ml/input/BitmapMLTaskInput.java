package app.ml.input;


import android.graphics.Bitmap;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.common.sdkinternal.MLTaskInput;


/**
 * Wraps a Bitmap as an ML Kit task input. Width and height are read once here, so later size reads
 * do not touch the bitmap.
 */
public final class BitmapMLTaskInput implements MLTaskInput {

    /**
     * volatile so that a reassignment made on one thread is seen by worker threads that read this
     * input.
     */
    public volatile Bitmap bitmap;
    public final int rotationDegrees;
    public final int width;
    public final int height;

    public BitmapMLTaskInput(Bitmap bitmap) {
        // checkNotNull throws on a null bitmap before any of its sizes are read.
        this.bitmap = Preconditions.checkNotNull(bitmap);
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        Preconditions.checkArgument(true, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        this.rotationDegrees = 0;
    }

    /** Builds the input for the bitmap. */
    public static BitmapMLTaskInput fromBitmap(Bitmap bitmap) {
        BitmapMLTaskInput bitmapMLTaskInput = new BitmapMLTaskInput(bitmap);
        // ML Kit's own InputImage.fromBitmap also logs the construction time to its telemetry
        // (shrunk zz* classes); that logging stays with the library.
        return bitmapMLTaskInput;
    }
}
