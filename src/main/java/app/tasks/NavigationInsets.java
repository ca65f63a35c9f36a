/*
 * Reads the navigation bar insets from a WindowInsets with the getInsets(int) call.
 */
package app.tasks;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class NavigationInsets {
    // 2 is WindowInsets.Type.navigationBars()
    public static Insets getInsets(WindowInsets insets) {
        return insets.getInsets(2);
    }
}
