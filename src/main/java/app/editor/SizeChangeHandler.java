/*
 * Takes a packed size. When both dimensions are positive, it writes that size into sizeState and
 * writes its whole-pixel truncation into pixelSizeState.
 */
package app.editor;

import androidx.compose.runtime.MutableState;

import app.compose.PackedValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class SizeChangeHandler implements Function1 {
    public final MutableState sizeState;
    public final MutableState pixelSizeState;

    public SizeChangeHandler(MutableState sizeState, MutableState pixelSizeState) {
        this.sizeState = sizeState;
        this.pixelSizeState = pixelSizeState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        long sizePx = PackedValues.packedSize(value);
        // The high 32 bits hold the width's float bits and the low 32 bits hold the height's.
        float width = Float.intBitsToFloat((int) (sizePx >> 32));
        float height = Float.intBitsToFloat((int) (sizePx & 4294967295L));
        // A zero, negative or NaN dimension leaves both states untouched.
        if (width > 0.0f && height > 0.0f) {
            this.sizeState.setValue(PackedValues.size(sizePx));
            // The float-to-int cast truncates toward zero, so a width of 120.7 becomes 120.
            int widthPx = (int) Float.intBitsToFloat((int) (sizePx >> 32));
            int heightPx = (int) Float.intBitsToFloat((int) (sizePx & 4294967295L));
            // Packs the whole-pixel width and height into one long.
            this.pixelSizeState.setValue(PackedValues.intSize((((long) widthPx) << 32) | (((long) heightPx) & 4294967295L)));
        }
        return Unit.INSTANCE;
    }
}
