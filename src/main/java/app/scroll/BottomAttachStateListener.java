/*
 * When the view leaves the window, unregisters the touch-exploration listener held by a
 * HideBottomViewOnScrollBehavior and clears that reference, so a later detach does nothing.
 */
package app.scroll;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class BottomAttachStateListener implements View.OnAttachStateChangeListener {
    public final HideBottomViewOnScrollBehavior behavior;

    public BottomAttachStateListener(HideBottomViewOnScrollBehavior behavior) {
        this.behavior = behavior;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = this.behavior;
        // Removal needs both the listener in i and the manager in h to be non-null. If h is null,
        // i stays set and nothing is unregistered.
        BottomTouchExplorationListener bottomTouchExplorationListener = hideBottomViewOnScrollBehavior.i;
        if (bottomTouchExplorationListener != null) {
            AccessibilityManager accessibilityManager = hideBottomViewOnScrollBehavior.h;
            if (accessibilityManager != null) {
                accessibilityManager.removeTouchExplorationStateChangeListener(bottomTouchExplorationListener);
                // Clearing i after removal makes repeated detaches harmless, because the null
                // check then short-circuits.
                hideBottomViewOnScrollBehavior.i = null;
            }
        }
    }
}
