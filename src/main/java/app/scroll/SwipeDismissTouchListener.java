/*
 * Serves as an accessibility ViewCommand that dismisses a view for a SwipeDismissBehavior. If the
 * behavior's b check accepts the view, the command shifts the view by its full width, makes it
 * transparent and notifies listener c when one is set.
 */
package app.scroll;

import accessibility.ViewCommand;

import android.view.View;

import androidx.core.view.Y_2;
import androidx.core.view.i0_2;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissTouchListener implements ViewCommand {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissTouchListener(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    @Override // accessibility.ViewCommand
    public final boolean canDismiss(View view) {
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        if (!swipeDismissBehavior.b(view)) {
            return false;
        }
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
        boolean isRtl = view.getLayoutDirection() == 1;
        int i = swipeDismissBehavior.f;
        WeakHashMap<View, i0_2> weakHashMap = Y_2.a;
        // The sign combines f with the layout direction: f 0 in RTL or f 1 in LTR moves the view
        // left. For example, f 0 in LTR with width 300 moves it 300 px right.
        view.offsetLeftAndRight(((i == 0 && isRtl) || (i == 1 && !isRtl)) ? -view.getWidth() : view.getWidth());
        view.setAlpha(0.0f);
        com.google.android.material.snackbar.e_2 listener = swipeDismissBehavior.c;
        if (listener == null) {
            return true;
        }
        listener.a(view);
        return true;
    }
}
