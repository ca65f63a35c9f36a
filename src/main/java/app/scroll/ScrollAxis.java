/*
 * Abstract strategy for one edge: how far a view reaches toward it including margin, an int axis
 * code, and how to animate an offset toward it.
 */
package app.scroll;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public abstract class ScrollAxis {
    public abstract ViewPropertyAnimator animateOffset(int i, View view);

    public abstract int getAxis();

    public abstract <V extends View> int measureWithMargin(V view, ViewGroup.MarginLayoutParams marginLayoutParams);
}
