/*
 * Reads the system gesture insets from a WindowInsets with the getInsets(int) call.
 */
package app.tasks;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class SystemGestureInsets {
    // 16 is WindowInsets.Type.systemGestures()
    public static Insets getInsets(WindowInsets insets) {
        return insets.getInsets(16);
    }
}
