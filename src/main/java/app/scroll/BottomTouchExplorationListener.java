/*
 * Follows the system touch-exploration setting for one view under a
 * HideBottomViewOnScrollBehavior. When the setting turns on and the behavior's k field is 1, it
 * calls b with the stored view.
 */
package app.scroll;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class BottomTouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final HideBottomViewOnScrollBehavior behavior;
    public final View view;

    public BottomTouchExplorationListener(HideBottomViewOnScrollBehavior behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // Turning touch exploration off does nothing. Because k is read at callback time, any
        // later change to it is seen.
        if (enabled) {
            HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = this.behavior;
            if (hideBottomViewOnScrollBehavior.k == 1) {
                hideBottomViewOnScrollBehavior.b(this.view);
            }
        }
    }
}
