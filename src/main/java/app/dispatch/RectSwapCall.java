/*
 * Captures four floats and forwards them to f94.b, with zeros in the first and fourth positions.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.f94;

public final class RectSwapCall implements Function0 {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public RectSwapCall(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final Object invoke() {
        // Left and top fill positions two and three; right and bottom fill positions five and six.
        return f94.b(0.0f, this.left, this.top, 0.0f, this.right, this.bottom);
    }
}
