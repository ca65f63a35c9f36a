package app.dashboard.compose;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.core.view.H_2;
import androidx.core.view.P0_2;
import androidx.core.view.m0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import x1.J_2;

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
        J_2 host = parent instanceof J_2 ? (J_2) parent : null;
        // Does nothing unless the view's direct parent is a J_2. Also does nothing when that
        // parent returns no window.
        if (host == null) return Unit.INSTANCE;

        Window window = host.getWindow_2();
        if (window != null) {
            int color2 = color;
            window.setStatusBarColor(color2);
            window.setNavigationBarColor(color2);

            View view2 = view;
            boolean darkTheme2 = darkTheme;
            boolean immersive2 = immersive;
            H_2 insetsHolder = new H_2(view2);
            P0_2.g_2 controller;
            int sdk = Build.VERSION.SDK_INT;
            // The controller class depends on the SDK level. Levels 35 and up, 30 to 34, and below
            // 30 each get a different class.
            if (sdk >= 35) {
                controller = new P0_2.f_2(window, insetsHolder);
            } else if (sdk >= 30) {
                controller = new P0_2.d_2(window, insetsHolder);
            } else {
                controller = new P0_2.c_2(window, insetsHolder);
            }
            // Both calls receive the inverse of darkTheme.
            controller.d(!darkTheme2);
            controller.c(!darkTheme2);

            // 519: set of system bar inset types toggled together
            if (immersive2) {
                // The two branches are exclusive: immersive calls a(519) then e(), otherwise only
                // f(519) runs.
                controller.a(519);
                controller.e();
            } else {
                controller.f(519);
            }

            // Receives the inverse of immersive.
            m0_2.a(window, !immersive2);
        }
        return Unit.INSTANCE;
    }
}
