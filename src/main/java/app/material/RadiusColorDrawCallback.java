/*
 * Draws one line in the captured color, from x 0 to the float in the high 32 bits of the scope
 * size. The line sits at y equal to half the stroke width, and the stroke width is radius
 * converted through ComposeFromJava.toPx.
 */
package app.material;

import app.compose.ComposeFromJava;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RadiusColorDrawCallback implements Function1 {
    public final float radius;
    public final long color;

    public RadiusColorDrawCallback(float radius, long color) {
        this.radius = radius;
        this.color = color;
    }

    @Override
    public final Object invoke(Object drawScopeArg) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) drawScopeArg;
        float radius = this.radius;
        float strokeWidth = ComposeFromJava.toPx(drawScope, radius);
        // For example, if radius converts to 4 px, the stroke is 4 wide and both ends sit at y 2,
        // so the stroke covers y 0 to 4.
        float startHeight = ComposeFromJava.toPx(drawScope, radius);
        float two = 2;
        // Offsets pack x into the high 32 bits and y into the low 32 bits
        long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(startHeight / two) & 0xffffffffL;
        // Shifting right by 32 and casting to int keeps only the high half of the packed size
        // before it is read back as a float.
        float width = Float.intBitsToFloat((int) (ComposeFromJava.getSize(drawScope) >> 32));
        float endY = ComposeFromJava.toPx(drawScope, radius) / two;
        long widthBits = Float.floatToRawIntBits(width);
        // The mask keeps y's sign bits out of the x half. Without it, a negative y would
        // sign-extend and turn the packed x bits into all ones.
        long end = Float.floatToRawIntBits(endY) & 0xffffffffL | widthBits << 32;
        ComposeFromJava.drawLine(drawScope, color, start, end, strokeWidth);
        return Unit.INSTANCE;
    }
}
