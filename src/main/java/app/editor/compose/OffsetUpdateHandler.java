/*
 * Records a measured IntSize in two states: offsetState gets a float-packed size with the same
 * width and height, and sizeState gets an IntSize rebuilt from the same packed value.
 */
package app.editor.compose;

import androidx.compose.runtime.MutableState;

import app.compose.PackedValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.unit.IntSize;

public final class OffsetUpdateHandler implements Function1 {
    public final MutableState offsetState;
    public final MutableState sizeState;

    public OffsetUpdateHandler(MutableState offsetState, MutableState sizeState) {
        this.offsetState = offsetState;
        this.sizeState = sizeState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not an IntSize throws ClassCastException.
        IntSize dims = (IntSize) obj;
        // integer width and height become the float halves of the packed value
        long l = (long) Float.floatToRawIntBits((int) (PackedValues.packedIntSize(dims) >> 32));
        l = l << 32;
        // Masking the low word stops a negative bit pattern from sign-extending over the width;
        // for example, 100 by 50 packs the bits of 100.0 high and 50.0 low.
        l = l | (long) Float.floatToRawIntBits((int) (PackedValues.packedIntSize(dims) & 4294967295L)) & 4294967295L;

        Object durationValue = PackedValues.size(l);
        offsetState.setValue(durationValue);

        Object dimensions2 = PackedValues.intSize(PackedValues.packedIntSize(dims));
        sizeState.setValue(dimensions2);

        return Unit.INSTANCE;
    }
}
