package app.dispatch;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper {

    // Mask 24 covers the light status bar and light navigation bar appearance flags.
    public static void setLightSystemBars(WindowInsetsController insetsController, int appearance) {
        // Only bits inside the mask change, so passing 0 clears both light flags and other bits
        // are ignored.
        insetsController.setSystemBarsAppearance(appearance, 24);
    }

}
