/*
 * ScrollAxis for the right edge: it measures width plus right margin, reports axis 0 and animates
 * with a positive X translation.
 */
package app.scroll;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class RightScrollAxis extends ScrollAxis {
    @Override // app.scroll.ScrollAxis
    public final <V extends View> int measureWithMargin(V view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        // Uses the measured width, so the result only has meaning after the view is measured.
        // Width 200 and margin 16 give 216.
        return view.getMeasuredWidth() + marginLayoutParams.rightMargin;
    }

    @Override // app.scroll.ScrollAxis
    public final int getAxis() {
        return 0;
    }

    @Override // app.scroll.ScrollAxis
    public final ViewPropertyAnimator animateOffset(int i, View view) {
        return view.animate().translationX(i);
    }
}
