/*
 * Styles the activity's system bars from the stored theme: both bars take the theme background
 * colour with contrast enforcement off, and their icon appearance follows isDark. When
 * isEdgeToEdge is set, the bars are hidden, reappear briefly on a swipe, and the decor stops
 * fitting system windows; otherwise the bars are shown and the decor fits. If the window is null,
 * nothing happens.
 */
package app.ui.theme;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.compose.ComposeFromJava;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StatusBarStyler implements Function0 {
    public final Activity activity;
    public final boolean isEdgeToEdge;
    public final boolean isDark;
    public final ThemeStyle theme;

    public StatusBarStyler(Activity activity, ThemeStyle appColors, boolean z, boolean z2) {
        this.activity = activity;
        this.theme = appColors;
        this.isDark = z;
        this.isEdgeToEdge = z2;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        Window window = activity.getWindow();
        if (window != null) {
            // One ARGB value serves both bars, so they always match the theme background.
            int color = ComposeFromJava.toArgb(this.theme.getBackground());
            activity.getWindow().setStatusBarColor(color);
            activity.getWindow().setNavigationBarColor(color);
            activity.getWindow().setNavigationBarContrastEnforced(false);
            activity.getWindow().setStatusBarContrastEnforced(false);
            View decorView = window.getDecorView();
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
            // A dark theme gives false here, which asks for light icons on the bars, and a light
            // theme asks for dark icons.
            boolean z = !this.isDark;
            controller.setAppearanceLightStatusBars(z);
            controller.setAppearanceLightNavigationBars(z);
            if (this.isEdgeToEdge) {
                // The same mask is hidden here and shown in the other branch, so moving out of
                // edge-to-edge brings back exactly those bars.
                controller.hide(519);
                controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            } else {
                controller.show(519);
            }
            // Edge-to-edge passes false, which lets content draw behind the bars.
            WindowCompat.setDecorFitsSystemWindows(window, !this.isEdgeToEdge);
        }
        return Unit.INSTANCE;
    }
}
