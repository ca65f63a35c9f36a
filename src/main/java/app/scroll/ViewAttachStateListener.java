/*
 * When the view leaves the window, removes the touch-exploration listener that a
 * HideViewOnScrollBehavior keeps in d from the AccessibilityManager in c, then clears d.
 */
package app.scroll;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class ViewAttachStateListener implements View.OnAttachStateChangeListener {
    public final HideViewOnScrollBehavior behavior;

    public ViewAttachStateListener(HideViewOnScrollBehavior behavior) {
        this.behavior = behavior;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        HideViewOnScrollBehavior hideViewOnScrollBehavior = this.behavior;
        ViewTouchExplorationListener viewTouchExplorationListener = hideViewOnScrollBehavior.d;
        // Removal needs both d and c. If c is null, d stays set and nothing is unregistered.
        if (viewTouchExplorationListener != null) {
            AccessibilityManager accessibilityManager = hideViewOnScrollBehavior.c;
            if (accessibilityManager != null) {
                accessibilityManager.removeTouchExplorationStateChangeListener(viewTouchExplorationListener);
                // Once d is null, a second detach skips the whole block.
                hideViewOnScrollBehavior.d = null;
            }
        }
    }
}
