/*
 * Sets the m field of a HideViewOnScrollBehavior to null whenever an animator it listens to
 * finishes.
 */
package app.scroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class ViewAnimatorEndListener extends AnimatorListenerAdapter {
    public final HideViewOnScrollBehavior behavior;

    public ViewAnimatorEndListener(HideViewOnScrollBehavior behavior) {
        this.behavior = behavior;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.behavior.m = null;
    }
}
