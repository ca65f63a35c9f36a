/*
 * Drives a margin animation: on each animator frame it writes a margin through the setStartMargin
 * of behavior.b and asks the view for a new layout.
 */
package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

// Animates the start margin from startMargin down to 0 and re-lays out the view.
public final class MarginAnimationListener
    implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior              behavior;
    public final ViewGroup.MarginLayoutParams   params;
    public final int                            startMargin;
    public final View                           view;

    public MarginAnimationListener(SideSheetBehavior behavior,
                                   ViewGroup.MarginLayoutParams params,
                                   int startMargin, View view) {
        this.behavior        = behavior;
        this.params          = params;
        this.startMargin     = startMargin;
        this.view            = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value comes from L6.a_2.c given the animated fraction, startMargin and 0; the
        // fraction is read rather than the animated value, so the animator's own value range does
        // not enter.
        behavior.b.setStartMargin(params,
            L6.a_2.c(animation.getAnimatedFraction(), startMargin, 0));
        // Without requestLayout the updated params would wait for some other layout pass before
        // taking effect.
        view.requestLayout();
    }

}
