/*
 * Captures four float coordinates and, when invoked, passes them to f94.a after two leading zeros,
 * returning its result.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.f94;

public final class RectBoundsCall implements Function0 {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public RectBoundsCall(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final Object invoke() {
        // The zeros are fixed on every call, and the stored edges are never changed.
        return f94.a(0.0f, 0.0f, this.left, this.top, this.right, this.bottom);
    }
}
