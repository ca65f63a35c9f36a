/*
 * ScrollAxis for the left edge: it measures width plus left margin, reports axis 2 and animates
 * with a negative X translation.
 */
package app.scroll;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class LeftScrollAxis extends ScrollAxis {
    @Override // app.scroll.ScrollAxis
    public final <V extends View> int measureWithMargin(V view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        return view.getMeasuredWidth() + marginLayoutParams.leftMargin;
    }

    @Override // app.scroll.ScrollAxis
    public final int getAxis() {
        return 2;
    }

    @Override // app.scroll.ScrollAxis
    public final ViewPropertyAnimator animateOffset(int i, View view) {
        // The offset is negated, so an offset of 120 sets translationX to -120 and moves the view
        // left.
        return view.animate().translationX(-i);
    }
}
