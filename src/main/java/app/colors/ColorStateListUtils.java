/*
 * Replaces a null ColorStateList with a single-color list of color 0, which is fully transparent,
 * so callers always get a non-null list.
 */
package app.colors;

import android.content.res.ColorStateList;

public final class ColorStateListUtils {
    public static ColorStateList nonNullOrTransparent(ColorStateList colorStateList) {
        return (colorStateList != null) ? colorStateList : ColorStateList.valueOf(0);
    }
}
