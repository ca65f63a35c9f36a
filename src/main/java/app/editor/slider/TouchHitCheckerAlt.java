/*
 * Pointer handler that turns two slider values into x positions across the padded component width
 * and sets one MutableState flag per value to whether the touch lies within 40 units of that
 * position. Width and positions are recomputed on every call from the current state, and both
 * flags are overwritten each time, so a touch between two close positions can mark both.
 */
package app.editor.slider;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.geometry.Offset;
import app.compose.PackedValues;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TouchHitCheckerAlt implements Function1 {

    public final PointerInputScope layoutCoords;
    public final float inset;
    public final double scale;
    public final MutableDoubleState valueA;
    public final MutableDoubleState valueB;
    public final MutableState hitA;
    public final MutableState hitB;

    public TouchHitCheckerAlt(
            PointerInputScope layoutCoords,
            float inset,
            double scale,
            MutableDoubleState valueA,
            MutableDoubleState valueB,
            MutableState hitA,
            MutableState hitB
    ) {
        this.layoutCoords = layoutCoords;
        this.inset = inset;
        this.scale = scale;
        this.valueA = valueA;
        this.valueB = valueB;
        this.hitA = hitA;
        this.hitB = hitB;
    }

    @Override
    public final Object invoke(Object obj) {
        Offset offset = (Offset) obj;

        // The upper 32 bits of the packed size, read as an int, give the width used below.
        float componentWidth = (int) (PackedValues.packedScopeSize(this.layoutCoords) >> 32);

        float usableWidth = componentWidth - 2 * this.inset;
        // A position is inset + (value / scale) * (width - 2 * inset). For example, width 500,
        // inset 10, scale 1 and value 0.5 give 0.5 * 480 + 10 = 250, so a touch at x = 290 is a
        // hit and one at x = 291 is not.
        double positionA = (valueA.getDoubleValue() / scale) * usableWidth + this.inset;
        double positionB = (valueB.getDoubleValue() / scale) * usableWidth + this.inset;

        double threshold = 40;

        // The float in the offset's upper 32 bits is compared inclusively against each position's
        // range.
        double touchX = Float.intBitsToFloat((int) (PackedValues.packedOffset(offset) >> 32));
        Boolean isHitA = (positionA - threshold) <= touchX && touchX <= (positionA + threshold);
        this.hitA.setValue(isHitA);

        double touchX2 = Float.intBitsToFloat((int) (PackedValues.packedOffset(offset) >> 32));
        Boolean isHitB = (positionB - threshold) <= touchX2 && touchX2 <= (positionB + threshold);
        this.hitB.setValue(isHitB);

        return Unit.INSTANCE;
    }
}
