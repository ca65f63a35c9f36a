/*
 * Reads the display cutout insets from a WindowInsets with the getInsets(int) call.
 */
package app.tasks;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class DisplayCutoutInsets {
    // 128 is WindowInsets.Type.displayCutout()
    public static Insets getInsets(WindowInsets insets) {
        return insets.getInsets(128);
    }
}
