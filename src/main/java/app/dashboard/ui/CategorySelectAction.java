package app.dashboard.ui;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;

// import com.inmobi.media.Rk; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.am2; (SDK internal, not in the build)
// import yads.po0; (SDK internal, not in the build)
// import yads.u23; (SDK internal, not in the build)

/**
 * Several call sites share this one Function0. kind picks the branch, and target must have the
 * type that branch casts to.
 */
public final class CategorySelectAction implements Function0 {
    public final int kind;
    public final Object target;

    public CategorySelectAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        androidx.compose.ui.window.DialogWindowProvider windowProvider;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return ((androidx.compose.foundation.lazy.LazyListState) target).getLayoutInfo();
            case 1:
                // return am2.A((am2) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                // return po0.c((po0) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 3:
                // return u23.a((u23) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 4:
                ViewParent parent = ((View) target).getParent();
                // Only a parent that is an x1.J_2 is used. Any other parent, or none, leaves the
                // window untouched.
                if (parent instanceof androidx.compose.ui.window.DialogWindowProvider) {
                    windowProvider = (androidx.compose.ui.window.DialogWindowProvider) parent;
                } else {
                    windowProvider = null;
                }
                if (windowProvider != null) {
                    Window window = windowProvider.getWindow();
                    // A null window also skips the change. Turning off both contrast flags stops
                    // the system drawing its own contrast scrim behind the bars.
                    if (window != null) {
                        window.setNavigationBarContrastEnforced(false);
                        window.setStatusBarContrastEnforced(false);
                    }
                }
                return Unit.INSTANCE;
            default:
                // return Rk.m((Rk) target);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
