package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

// Starts settling the sheet's view to the given state, if the view is still referenced.
public final class SettleRunnable implements Runnable {

    public final SideSheetBehavior behavior;

    public final int state;

    public SettleRunnable(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public void run() {
        // When get() returns null nothing is settled, so a run after the view is gone has no
        // effect.
        View sheet = (View) behavior.q.get();
        if (sheet != null) {
            behavior.startSettling(sheet, state, false);
        }
    }

}
