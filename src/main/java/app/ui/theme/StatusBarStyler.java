package app.ui.theme;

import D0.C_2;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.H_2;
import androidx.core.view.P0_2;
import androidx.core.view.m0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Colors the status and navigation bars with the theme background, then sets bar appearance and
 * visibility.
 */
public final class StatusBarStyler implements Function0 {
    public final Activity activity;
    public final boolean isEdgeToEdge;
    public final boolean isDark;
    public final AppColors theme;

    public StatusBarStyler(Activity activity, AppColors appColors, boolean z, boolean z2) {
        this.activity = activity;
        this.theme = appColors;
        this.isDark = z;
        this.isEdgeToEdge = z2;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        Window window = activity.getWindow();
        // Does nothing when the activity has no window.
        if (window != null) {
            int color = C_2.j(this.theme.background);
            activity.getWindow().setStatusBarColor(color);
            activity.getWindow().setNavigationBarColor(color);
            // Contrast enforcement is turned off so the system adds no scrim over the chosen bar
            // color.
            activity.getWindow().setNavigationBarContrastEnforced(false);
            activity.getWindow().setStatusBarContrastEnforced(false);
            View decorView = window.getDecorView();
            H_2 decorWrapper = new H_2(decorView);
            // The controller class depends on the platform level: one for 35 and up, one for 30 to
            // 34, and one below 30.
            P0_2.g_2 controller = Build.VERSION.SDK_INT >= 35 ? new P0_2.f_2(window, decorWrapper) : Build.VERSION.SDK_INT >= 30 ? new P0_2.d_2(window, decorWrapper) : new P0_2.c_2(window, decorWrapper);
            // Both calls receive true only when isDark is false.
            boolean z = !this.isDark;
            controller.d(z);
            controller.c(z);
            if (this.isEdgeToEdge) {
                controller.a(519);
                controller.e();
            } else {
                controller.f(519);
            }
            // The second argument is true only when the bars are not edge-to-edge.
            m0_2.a(window, !this.isEdgeToEdge);
        }
        return Unit.INSTANCE;
    }
}
