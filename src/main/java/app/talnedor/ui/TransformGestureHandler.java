/*
 * Applies one step of a transform gesture to three float states. It multiplies the scale by the
 * zoom and clamps it, adds the pan to the offsets, then reports all three values to onChange.
 */
package app.talnedor.ui;

import app.compose.PackedValues;
import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;

public final class TransformGestureHandler implements kotlin.jvm.functions.Function4 {
    public final Function3 onChange;
    public final MutableFloatState scale;
    public final MutableFloatState offsetX;
    public final MutableFloatState offsetY;

    public TransformGestureHandler(Function3 function3, MutableFloatState floatState, MutableFloatState floatState2,
                                   MutableFloatState floatState3) {
        this.onChange = function3;
        this.scale = floatState;
        this.offsetX = floatState2;
        this.offsetY = floatState3;
    }


    /**
     * The point and rotation arguments are not used; only pan and zoom affect the result.
     */
    @Override
    public final Object invoke(Object
                                       point,
                               Object panChange,
                               Object zoomChange,
                               Object rotationChange) {

        // The pan arrives packed, with x in the high 32 bits and y in the low 32 bits, each stored
        // as raw float bits.
        long panOffset = PackedValues.packedOffset(panChange);
        float zoom = ((Float) zoomChange).floatValue();

        // Update scale with limits
        float newScale = this.scale.getFloatValue() * zoom;
        // The zoom is multiplied in before clamping. For example, a scale of 2.5 with a zoom of
        // 1.5 gives 3.75, which is clamped to 3.0. A zoom of 0 drops the scale to the 0.5 floor.
        newScale = RangesKt.coerceIn(newScale, 0.5f, 3.0f);
        this.scale.setFloatValue(newScale);

        // Update offset
        this.offsetX.setFloatValue(
                this.offsetX.getFloatValue() + Float.intBitsToFloat((int) (panOffset >> 32))
        );
        // The offsets are neither bounded nor adjusted for scale, so repeated pans can move them
        // without limit.
        this.offsetY.setFloatValue(
                this.offsetY.getFloatValue() + Float.intBitsToFloat((int) (panOffset & 0xFFFFFFFFL))
        );

        // Notify parent
        this.onChange.invoke(
                Float.valueOf(this.scale.getFloatValue()),
                Float.valueOf(this.offsetX.getFloatValue()),
                Float.valueOf(this.offsetY.getFloatValue())
        );
        // onChange receives the values read back from the states, which are the clamped scale and
        // the updated offsets.
        return Unit.INSTANCE;
    }
}
