/*
 * Sets the l field of a HideBottomViewOnScrollBehavior to null whenever an animator it is
 * registered on finishes.
 */
package app.scroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class BottomAnimatorEndListener extends AnimatorListenerAdapter {
    public final HideBottomViewOnScrollBehavior behavior;

    public BottomAnimatorEndListener(HideBottomViewOnScrollBehavior behavior) {
        this.behavior = behavior;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.behavior.l = null;
    }
}
