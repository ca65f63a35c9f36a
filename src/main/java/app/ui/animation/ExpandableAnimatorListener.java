/*
 * Animator listener tied to one ExpandableTransformationBehavior. When the animation ends, it sets
 * that behavior's c field to null; every other animator event keeps the adapter's empty default.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public final class ExpandableAnimatorListener extends AnimatorListenerAdapter {
    public final ExpandableTransformationBehavior behavior;

    public ExpandableAnimatorListener(ExpandableTransformationBehavior behavior2) {
        this.behavior = behavior2;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.behavior.c = null;
    }
}
