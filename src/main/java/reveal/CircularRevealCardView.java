/*
 * MaterialCardView subclass implementing d_2. Every interface method and the overlay-drawable
 * getter consist only of throw null, so calling any of them raises NullPointerException.
 */
package reveal;

import T6.d_2;

import android.graphics.drawable.Drawable;

import com.google.android.material.card.MaterialCardView;

public class CircularRevealCardView extends MaterialCardView implements d_2 {
    @Override // T6.d_2
    public final void a() {
        throw null;
    }

    @Override // T6.d_2
    public final void b() {
        throw null;
    }

    public Drawable getCircularRevealOverlayDrawable() {
        throw null;
    }

    @Override // T6.d_2
    public int getCircularRevealScrimColor() {
        throw null;
    }

    @Override // T6.d_2
    public d_2.d_3 getRevealInfo() {
        throw null;
    }

    @Override // T6.d_2
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        throw null;
    }

    @Override // T6.d_2
    public void setCircularRevealScrimColor(int i) {
        throw null;
    }

    @Override // T6.d_2
    public void setRevealInfo(d_2.d_3 revealInfo) {
        throw null;
    }

    /**
     * Protected, so only subclasses and same-package code can build one; it passes null for both
     * MaterialCardView constructor arguments.
     */
    protected CircularRevealCardView() {
        super(null, null);
    }
}
