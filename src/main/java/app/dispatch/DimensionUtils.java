/*
 * Converts a pixel value into dp for the given display metrics.
 */
package app.dispatch;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DimensionUtils {
    public static float pixelsToDp(float f, DisplayMetrics displayMetrics) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the pixels are divided by density; for
        // example, 30px at density 3 gives 10.
        return TypedValue.deriveDimension(1, f, displayMetrics);
    }
}
