package app.dashboard.ui;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import com.inmobi.media.Rk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.am2;
import yads.po0;
import yads.u23;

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
        x1.J_2 windowProvider;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return ((L.Q_2) target).j();
            case 1:
                return am2.A((am2) target);
            case 2:
                return po0.c((po0) target);
            case 3:
                return u23.a((u23) target);
            case 4:
                ViewParent parent = ((View) target).getParent();
                // Only a parent that is an x1.J_2 is used. Any other parent, or none, leaves the
                // window untouched.
                if (parent instanceof x1.J_2) {
                    windowProvider = (x1.J_2) parent;
                } else {
                    windowProvider = null;
                }
                if (windowProvider != null) {
                    Window window = windowProvider.getWindow_2();
                    // A null window also skips the change. Turning off both contrast flags stops
                    // the system drawing its own contrast scrim behind the bars.
                    if (window != null) {
                        window.setNavigationBarContrastEnforced(false);
                        window.setStatusBarContrastEnforced(false);
                    }
                }
                return Unit.INSTANCE;
            default:
                return Rk.m((Rk) target);
        }
    }
}
