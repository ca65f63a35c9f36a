/*
 * Pointer handler that takes a touch Offset, converts two slider values into horizontal positions
 * across the component width, and records in two shared MutableStates whether the touch falls near
 * each position. The positions are recomputed from the current states and size on every call, so
 * they follow value changes and resizes. Both flags are written on each call, and both can become
 * true when the two positions lie close together.
 */
package app.editor.slider;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.geometry.Offset;
import app.compose.PackedValues;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Marks each handle as hit when the touch x lies within 40px of its position. */
public final class TouchHitChecker implements Function1 {

    public final PointerInputScope layoutCoords;
    public final float inset;
    public final double scale;
    public final MutableDoubleState valueA;
    public final MutableDoubleState valueB;
    public final MutableState hitA;
    public final MutableState hitB;

    public TouchHitChecker(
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

        // The width is the upper 32 bits of the packed size, read as an int and then widened to
        // float.
        float componentWidth = (int) (PackedValues.packedScopeSize(this.layoutCoords) >> 32);

        float usableWidth = componentWidth - 2 * this.inset;
        // Each value is mapped as value / scale over the width left after both insets, then
        // shifted by one inset. For example, width 1000, inset 20, scale 100 and value 25 give
        // 0.25 * 960 + 20 = 260, so a hit needs a touch x between 220 and 300, both bounds
        // included. With scale 0, double division gives infinity or NaN and both comparisons fail.
        double positionA = (valueA.getDoubleValue() / scale) * usableWidth + this.inset;
        double positionB = (valueB.getDoubleValue() / scale) * usableWidth + this.inset;

        double threshold = 40;

        // The touch coordinate is the float whose bits are the upper 32 bits of the packed offset.
        double touchX = Float.intBitsToFloat((int) (PackedValues.packedOffset(offset) >> 32));
        Boolean isHitA = (positionA - threshold) <= touchX && touchX <= (positionA + threshold);
        this.hitA.setValue(isHitA);

        // The same coordinate is read again for handle B, so both checks test the same point.
        double touchX2 = Float.intBitsToFloat((int) (PackedValues.packedOffset(offset) >> 32));
        Boolean isHitB = (positionB - threshold) <= touchX2 && touchX2 <= (positionB + threshold);
        this.hitB.setValue(isHitB);

        return Unit.INSTANCE;
    }
}
