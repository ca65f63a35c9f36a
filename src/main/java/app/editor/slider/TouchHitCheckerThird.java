/*
 * Pointer handler that decides which of two slider positions a touch lands on. It converts each
 * double state to an x coordinate inside the inset track and writes true or false to the matching
 * MutableState, using a 40-unit window on either side. Both flags are recalculated from the
 * current values and size on every call, and each call writes both of them.
 */
package app.editor.slider;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.geometry.Offset;
import app.compose.PackedValues;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TouchHitCheckerThird implements Function1 {

    public final PointerInputScope layoutCoords;
    public final float inset;
    public final double scale;
    public final MutableDoubleState valueA;
    public final MutableDoubleState valueB;
    public final MutableState hitA;
    public final MutableState hitB;

    public TouchHitCheckerThird(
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

        // The width is the packed size's upper 32 bits as an int, then widened to float.
        float componentWidth = (int) (PackedValues.packedScopeSize(this.layoutCoords) >> 32);

        float usableWidth = componentWidth - 2 * this.inset;
        // Value / scale is the fraction of the usable width. For example, width 300, inset 0,
        // scale 2 and value 1 give 150, so touches from 110 to 190 inclusive count as hits. When
        // value and scale are both 0 the position is NaN and never hits.
        double positionA = (valueA.getDoubleValue() / scale) * usableWidth + this.inset;
        double positionB = (valueB.getDoubleValue() / scale) * usableWidth + this.inset;

        double threshold = 40;

        double touchX = Float.intBitsToFloat((int) (PackedValues.packedOffset(offset) >> 32));
        Boolean isHitA = (positionA - threshold) <= touchX && touchX <= (positionA + threshold);
        this.hitA.setValue(isHitA);

        // The same touch coordinate is reread here, so handle B is tested against the identical
        // point.
        double touchX2 = Float.intBitsToFloat((int) (PackedValues.packedOffset(offset) >> 32));
        Boolean isHitB = (positionB - threshold) <= touchX2 && touchX2 <= (positionB + threshold);
        this.hitB.setValue(isHitB);

        return Unit.INSTANCE;
    }
}
