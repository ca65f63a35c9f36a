package app.sidesheet;

import com.google.android.material.sidesheet.SideSheetBehavior;

// Clears the pending flag, then either repeats the tracker's step toward the
// target state or applies the target state directly.
public final class StateRunnable implements Runnable {

    public final SideSheetBehavior.c_2 callback;

    public StateRunnable(SideSheetBehavior.c_2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Reset before branching, so the flag is cleared on both the repeat path and the
        // direct-apply path.
        callback.b = false;
        SideSheetBehavior behavior = callback.this$0;
        // While the helper in j still reports true, repeat the step toward the target state.
        if (behavior.j != null
            && behavior.j.g()) {
            callback.a(callback.a);
            return;
        }
        // Otherwise apply the target state if the sheet's state is still 2.
        if (behavior.i == 2)
            behavior.setStateInternal(callback.a);
    }

}
