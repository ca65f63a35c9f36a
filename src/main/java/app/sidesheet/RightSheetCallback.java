/*
 * Supplies right-edge geometry for a side sheet, mirroring the left-edge callback. Here the hidden
 * and minimum offsets both equal n, and the expanded offset is the clamped max offset. Progress,
 * fling, halfway and margin tests read the child's left or right edge together with fields of the
 * shared SideSheetBehavior.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

// Edge callback for sheets anchored to the right edge.
public final class RightSheetCallback extends SheetEdgeCallback {

    public final SideSheetBehavior<? extends View> sheet;

    public RightSheetCallback(SideSheetBehavior<? extends View> sheet) {
        this.sheet = sheet; }

    @Override public int   getMaxOffset() {
        // Clamped at 0: with n 1000, m 300 and p 20 this is 680, and if m + p exceeds n it stays
        // 0.
        return Math.max(0, sheet.n - sheet.m - sheet.p); }
    @Override public int   getMinOffset()      { return sheet.n; }
    @Override public int   getHiddenOffset()   { return sheet.n; }
    @Override public int   getExpandedOffset() { return getMaxOffset();    }
    @Override public float getProgress(int width) {
        float min = getMinOffset();
        float max = getMaxOffset();
        // Gives 0 at n and 1 at the max offset: with n 1000 and max 680, a left edge of 840 gives
        // (1000 - 840) / 320 = 0.5.
        return (min - width) / (min - max); }

    @Override public <V extends View> int getChildEdge(V child) {
        return child.getLeft() - sheet.p; }

    @Override public int getParentEdge(CoordinatorLayout parent) {
        return parent.getRight(); }

    @Override public int getDirection() { return 0; }

    @Override public boolean isFlingTowardsEnd(float velocityX) {
        // Returns true for negative velocity, the opposite sign from the left-edge callback.
        return velocityX < 0; }

    @Override public boolean isPastHalfway(View child) {
        // The threshold is the integer midpoint of n and the max offset: with 1000 and 680 it is
        // 840, so a left edge of 841 is past halfway.
        return child.getLeft() > (sheet.n + getMaxOffset()) / 2; }

    @Override public boolean isFastFling(float velocityX, float velocityY) {
        return Math.abs(velocityX) > Math.abs(velocityY)
            && Math.abs(velocityX) > 500; }

    // Projects the right edge by the velocity scaled with the sheet's factor l
    // and checks whether it passes the 0.5 threshold.
    @Override public boolean shouldSettle(View child, float velocityX) {
        float predictedPosition = child.getRight()
            + velocityX * sheet.l;
        return Math.abs(predictedPosition) > 0.5F; }

    @Override public int  getStartMargin(ViewGroup.MarginLayoutParams lp) {
        return lp.rightMargin; }

    @Override public int  getEndMargin(ViewGroup.MarginLayoutParams lp) {
        return lp.rightMargin; }

    @Override public void setStartMargin(ViewGroup.MarginLayoutParams lp, int value) {
        if (lp.rightMargin != value) { lp.rightMargin = value; }; }

    // Sets the right margin to the distance from leadingEdge to the sheet's
    // width n, only while leadingEdge is within it.
    @Override public void applyMargin(
            ViewGroup.MarginLayoutParams lp, int leadingEdge, int fill) {
        int width = sheet.n;
        if (leadingEdge <= width) {
            // With n 1000 and leadingEdge 700 the margin becomes 300; the guard above keeps this
            // value from going negative.
            lp.rightMargin = width - leadingEdge;
        }
    }

}
