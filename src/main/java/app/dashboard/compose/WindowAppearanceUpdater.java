/*
 * Side-effect callback that restyles the dialog window hosting a view. It paints the status and
 * navigation bars with the given color, picks light or dark bar icons from the theme flag, and
 * hides or shows the system bars according to immersive. It acts only when the view sits directly
 * in a DialogWindowProvider that has a window. It keeps no state beyond the four values fixed at
 * construction, so running it again applies the same settings.
 */
package app.dashboard.compose;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.window.DialogWindowProvider;

public final class WindowAppearanceUpdater implements Function0 {

    public final View view;
    public final int color;
    public final boolean darkTheme;
    public final boolean immersive;

    public WindowAppearanceUpdater(View view, int color, boolean darkTheme, boolean immersive) {
        this.view = view;
        this.color = color;
        this.darkTheme = darkTheme;
        this.immersive = immersive;
    }

    @Override
    public final Object invoke() {
        ViewParent parent = view.getParent();
        DialogWindowProvider host = parent instanceof DialogWindowProvider ? (DialogWindowProvider) parent : null;
        // Does nothing unless the view's direct parent is a DialogWindowProvider. Also does nothing when that
        // parent returns no window.
        if (host == null) return Unit.INSTANCE;

        Window window = host.getWindow();
        if (window != null) {
            window.setStatusBarColor(color);
            window.setNavigationBarColor(color);

            SoftwareKeyboardControllerCompat insetsHolder = new SoftwareKeyboardControllerCompat(view);
            WindowInsetsControllerCompat controller;
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 35) {
                controller = new WindowInsetsControllerCompat(window, view);
            } else if (sdk >= 30) {
                controller = new WindowInsetsControllerCompat(window, view);
            } else {
                controller = new WindowInsetsControllerCompat(window, view);
            }
            // Light bar appearance means dark icons, so a dark theme turns it off; with darkTheme
            // false, both bars get the light appearance.
            controller.setAppearanceLightStatusBars(!darkTheme);
            controller.setAppearanceLightNavigationBars(!darkTheme);

            // 519: set of system bar inset types toggled together
            if (immersive) {
                // The two branches are exclusive: immersive calls hide(519) then
                // setSystemBarsBehavior(), otherwise only show(519) runs.
                controller.hide(519);
                // Swiping brings the hidden bars back for a moment instead of showing them for
                // good.
                controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            } else {
                controller.show(519);
            }

            // In immersive mode decorFitsSystemWindows is false, so content draws behind the
            // system bar areas; otherwise the window keeps fitting its insets.
            WindowCompat.setDecorFitsSystemWindows(window, !immersive);
        }
        return Unit.INSTANCE;
    }
}
