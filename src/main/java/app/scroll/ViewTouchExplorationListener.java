/*
 * Follows the system touch-exploration setting for one view and calls b on its
 * HideViewOnScrollBehavior with that view when three conditions are all met.
 */
package app.scroll;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class ViewTouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final HideViewOnScrollBehavior behavior;
    public final View view;

    public ViewTouchExplorationListener(HideViewOnScrollBehavior behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        HideViewOnScrollBehavior hideViewOnScrollBehavior = this.behavior;
        // All three are checked at callback time: flag e is true, exploration was just enabled,
        // and l equals 1. Disabling exploration never triggers anything.
        if (hideViewOnScrollBehavior.e && enabled && hideViewOnScrollBehavior.l == 1) {
            hideViewOnScrollBehavior.b(this.view);
        }
    }
}
