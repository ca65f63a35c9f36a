/*
 * Holding the lock on o_2.O0, walks its first b entries. Below API 30 each view's
 * show-layout-bounds flag is refreshed from o_2.a_2.a(), and o_2.M is called on the root only when
 * the flag changed. From API 30 on, o_2.M is called on every root without checking the flag.
 */
package androidx.compose.ui.platform;

import android.os.Build;

import kotlin.Unit;

public final class n_2 implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        z.K_2 views = o_2.O0;
        synchronized (views) {
            if (Build.VERSION.SDK_INT < 30) {
                // The backing array can be longer than the live count, so the loop is bounded by b
                // and not by the array length.
                Object[] items = views.a;
                int size = views.b;
                for (int index = 0; index < size; index++) {
                    o_2 view = (o_2) items[index];
                    boolean wasShowing = view.getShowLayoutBounds();
                    Class<?> cls = o_2.L0;
                    view.setShowLayoutBounds(o_2.a_2.a());
                    // Comparing with the flag read before the update skips the root call for views
                    // whose setting did not change.
                    if (wasShowing != view.getShowLayoutBounds()) {
                        o_2.M(view.getRoot());
                    }
                }
            } else {
                Object[] items = views.a;
                int size = views.b;
                for (int index = 0; index < size; index++) {
                    o_2.M(((o_2) items[index]).getRoot());
                }
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
