/*
 * Keeps a progress value and two boolean flags read from XML attributes on a constraint helper.
 * Setting progress fills the views array from the parent: each entry of the inherited b is looked
 * up in the parent ConstraintLayout's b, and the array is kept between calls as long as its length
 * still matches c.
 */
package app.layout;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Styleables;

public final class ProgressConstraintHelper extends androidx.constraintlayout.widget.b_2 implements LayoutEvents.Listener {
    public boolean firstFlag;
    public View[] views;
    public float progress;
    public boolean secondFlag;

    @Override
    public final void g(AttributeSet attributeSet) {
        // Base parsing runs first; after that only attribute indexes 1 and 0 are mapped to flags,
        // and any other index is skipped.
        super.g(attributeSet);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, Styleables.progressHelperAttrs);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == 1) {
                    this.firstFlag = obtainStyledAttributes.getBoolean(index, this.firstFlag);
                } else if (index == 0) {
                    this.secondFlag = obtainStyledAttributes.getBoolean(index, this.secondFlag);
                }
            }
            obtainStyledAttributes.recycle();
        }
    }

    public float getProgress() {
        return this.progress;
    }

    public void setProgress(float f) {
        this.progress = f;
        int i = 0;
        // When c is zero or less, the parent is used only as a ViewGroup and the method returns
        // before the views array is touched.
        if (this.c <= 0) {
            ViewGroup viewGroup = (ViewGroup) getParent();
            int childCount = viewGroup.getChildCount();
            for (int i2 = 0; i2 < childCount; i2++) {
                viewGroup.getChildAt(i2);
            }
            return;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) getParent();
        // The array is made anew only when it is absent or its size differs from c, so repeated
        // calls reuse it, and views points at the same array.
        if (this.h == null || this.h.length != this.c) {
            this.h = new View[this.c];
        }
        for (int i3 = 0; i3 < this.c; i3++) {
            this.h[i3] = constraintLayout.b.get(this.b[i3]);
        }
        this.views = this.h;
        while (i < this.c) {
            View view = this.views[i];
            i++;
        }
    }

    protected ProgressConstraintHelper() {
        super(null);
    }
}
