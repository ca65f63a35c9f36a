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

/**
 * Sets the window's status and navigation bar colours, then the bar controller state that depends
 * on darkTheme and immersive.
 */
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
        // Does nothing unless the view's direct parent is a J_2. Also does nothing when that
        // parent returns no window.
        if (host == null) return Unit.INSTANCE;

        Window window = host.getWindow();
        if (window != null) {
            int color2 = color;
            window.setStatusBarColor(color2);
            window.setNavigationBarColor(color2);

            View view2 = view;
            boolean darkTheme2 = darkTheme;
            boolean immersive2 = immersive;
            SoftwareKeyboardControllerCompat insetsHolder = new SoftwareKeyboardControllerCompat(view2);
            WindowInsetsControllerCompat controller;
            int sdk = Build.VERSION.SDK_INT;
            // The controller class depends on the SDK level. Levels 35 and up, 30 to 34, and below
            // 30 each get a different class.
            if (sdk >= 35) {
                controller = new WindowInsetsControllerCompat(window, view2);
            } else if (sdk >= 30) {
                controller = new WindowInsetsControllerCompat(window, view2);
            } else {
                controller = new WindowInsetsControllerCompat(window, view2);
            }
            // Both calls receive the inverse of darkTheme.
            controller.setAppearanceLightStatusBars(!darkTheme2);
            controller.setAppearanceLightNavigationBars(!darkTheme2);

            // 519: set of system bar inset types toggled together
            if (immersive2) {
                // The two branches are exclusive: immersive calls a(519) then e(), otherwise only
                // f(519) runs.
                controller.hide(519);
                controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            } else {
                controller.show(519);
            }

            // Receives the inverse of immersive.
            WindowCompat.setDecorFitsSystemWindows(window, !immersive2);
        }
        return Unit.INSTANCE;
    }
}
