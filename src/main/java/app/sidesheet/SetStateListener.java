package app.sidesheet;

import T1.l_2;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

// Sets the sheet to the given state when performed and reports it as handled.
public final class SetStateListener implements l_2 {

    public final SideSheetBehavior behavior;
    public final int state;

    public SetStateListener(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    /**
     * The dropped view is ignored; only the stored behavior and state matter.
     */
    @Override
    public boolean a(View dropView) {
        behavior.setState(state);
        return true;
    }

}
