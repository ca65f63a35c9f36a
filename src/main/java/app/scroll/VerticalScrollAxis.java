/*
 * ScrollAxis for the bottom edge: it measures height plus bottom margin, reports axis 1 and
 * animates with a Y translation.
 */
package app.scroll;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class VerticalScrollAxis extends ScrollAxis {
    @Override // app.scroll.ScrollAxis
    public final <V extends View> int measureWithMargin(V view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        return view.getMeasuredHeight() + marginLayoutParams.bottomMargin;
    }

    @Override // app.scroll.ScrollAxis
    public final int getAxis() {
        return 1;
    }

    @Override // app.scroll.ScrollAxis
    public final ViewPropertyAnimator animateOffset(int i, View view) {
        // A positive offset such as 80 sets translationY to 80, which moves the view down by that
        // many pixels.
        return view.animate().translationY(i);
    }
}
