/*
 * Builds the three packed geometry values a draw callback takes: the layer position scaled by a
 * packed integer size, a float size rebuilt from offsetState, and the size held in sizeState. The
 * position and both states are read at invoke time.
 */
package app.editor.compose;

import androidx.compose.runtime.MutableState;

import editor.models.TextLayer;

import app.compose.PackedValues;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;


public final class SizeLambda implements Function0 {
    public final Function3 drawBlock;
    public final TextLayer layerState;
    public final long sizePacked;
    public final MutableState offsetState;
    public final MutableState sizeState;

    public SizeLambda(Function3 drawBlock, TextLayer layerState, long sizePacked, MutableState offsetState, MutableState sizeState) {
        this.drawBlock = drawBlock;
        this.layerState = layerState;
        this.sizePacked = sizePacked;
        this.offsetState = offsetState;
        this.sizeState = sizeState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        float value;
        TextLayer state = layerState;
        Float positionX = state.getPositionX();
        // A null X counts as 0, so the scaled X is 0 whatever the width is.
        if (positionX != null) {
            value = positionX.floatValue();
        } else {
            value = 0.0F;
        }

        long l2 = sizePacked;
        // X is multiplied by the int in the high 32 bits of sizePacked; for example, X 0.25 with
        // 400 there gives 100.0.
        float dp = value * (int) (l2 >> 32);
        Float positionY = state.getPositionY();
        // Y is scaled by the int in the low 32 bits, and a null Y also counts as 0; Y 0.5 with 600
        // gives 300.0.
        float dp2 = (positionY != null ? positionY.floatValue() : 0.0F) * (int) (l2 & 4294967295L);

        // two floats packed into one long: high 32 bits x, low 32 bits y
        long packed = (long) Float.floatToRawIntBits(dp) << 32 | Float.floatToRawIntBits(dp2) & 4294967295L;

        Object offset = PackedValues.offset(packed);

        // offsetState is read through packedIntSize, and its int halves are widened to float for
        // the size built below.
        float width = (int) (PackedValues.packedIntSize(offsetState.getValue()) >> 32);
        float height = (int) (PackedValues.packedIntSize(offsetState.getValue()) & 4294967295L);
        packed = Float.floatToRawIntBits(height) & 4294967295L | (long) Float.floatToRawIntBits(width) << 32;

        Object durationValue = PackedValues.size(packed);
        Object drawOffset = PackedValues.size(PackedValues.packedSize(this.sizeState.getValue()));

        // The arguments go in this order: offset, size from offsetState, size from sizeState.
        this.drawBlock.invoke(offset, durationValue, drawOffset);
        return Unit.INSTANCE;
    }
}
