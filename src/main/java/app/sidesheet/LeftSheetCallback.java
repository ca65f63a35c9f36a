/*
 * Supplies left-edge geometry for a side sheet: offsets, drag progress, fling and halfway tests,
 * and margin reads and writes. All of these are computed from fields of the shared
 * SideSheetBehavior, and getProgress maps a position into the range from getMinOffset to
 * getMaxOffset.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

// Edge callback for sheets anchored to the left edge.
public final class LeftSheetCallback extends SheetEdgeCallback {

    public final SideSheetBehavior<? extends View> sheet;

    public LeftSheetCallback(SideSheetBehavior<? extends View> sheet) {
        this.sheet = sheet;
    }

    @Override public int   getMaxOffset() {
        // Clamped at 0, so a negative sum of o and p yields 0.
        return Math.max(0, sheet.o + sheet.p); }
    @Override public int   getMinOffset() {
        return -sheet.m - sheet.p; }
    @Override public int   getHiddenOffset()   { return sheet.p;   }
    @Override public int   getExpandedOffset() { return -sheet.m; }
    @Override public float getProgress(int width) {
        float min = getMinOffset();
        float max = getMaxOffset();
        // Linear in the range: with min -300 and max 0, width -150 gives (-150 + 300) / 300 = 0.5.
        // Equal min and max make this a float division by zero, giving NaN or infinity.
        return (width - min) / (max - min);
    }

    @Override public <V extends View> int getChildEdge(V child) {
        // Adds p to the child's right edge, where the right-edge callback subtracts p from the
        // left edge.
        return child.getRight() + sheet.p; }

    @Override public int getParentEdge(CoordinatorLayout parent) {
        return parent.getLeft(); }

    @Override public int getDirection() { return 1; }

    @Override public boolean isFlingTowardsEnd(float velocityX) {
        return velocityX > 0; }

    @Override public boolean isPastHalfway(View child) {
        // With min -300 and max 0 the threshold is 150 after integer division, so a right edge of
        // 100 counts as past halfway.
        return child.getRight() < (getMaxOffset() - getMinOffset()) / 2; }

    @Override public boolean isFastFling(float velocityX, float velocityY) {
        // A fling counts as fast only when mostly horizontal and above 500 in magnitude: (600,
        // 200) passes, (600, 700) does not.
        return Math.abs(velocityX) > Math.abs(velocityY)
            && Math.abs(velocityX) > 500; }

    // Projects the left edge by the velocity scaled with the sheet's factor l
    // and checks whether it passes the 0.5 threshold.
    @Override public boolean shouldSettle(View child, float velocityX) {
        float predictedPosition = child.getLeft()
            + velocityX * sheet.l;
        return Math.abs(predictedPosition) > 0.5F; }

    @Override public int  getStartMargin(ViewGroup.MarginLayoutParams lp) {
        return lp.leftMargin; }

    @Override public int  getEndMargin(ViewGroup.MarginLayoutParams lp) {
        return lp.leftMargin; }

    @Override public void setStartMargin(ViewGroup.MarginLayoutParams lp, int value) {
        if (lp.leftMargin != value) { lp.leftMargin = value; }; }

    // Updates the left margin only while leadingEdge is within the sheet's width n.
    @Override public void applyMargin(
            ViewGroup.MarginLayoutParams lp, int leadingEdge, int fill) {
        // When leadingEdge exceeds n the margin keeps its previous value.
        if (leadingEdge <= sheet.n) {
            lp.leftMargin = fill;
        }
    }

}
