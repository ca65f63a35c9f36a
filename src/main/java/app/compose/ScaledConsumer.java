/*
 * Function3 that ignores its first and third arguments, takes the second as a PointerInputChange,
 * reads its position via PackedValues.packedPosition, converts it with PackedValues.offset and
 * passes the result to the wrapped block.
 */
package app.compose;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.input.pointer.PointerInputChange;

public final class ScaledConsumer implements Function3 {

    public final Function1 block;

    public ScaledConsumer(Function1 block) {
        this.block = block;
    }

    @Override
    public final Object invoke(Object receiver, Object x, Object y) {
        // These casts are otherwise unused but still check types: a wrong receiver or a non-Offset
        // third argument throws ClassCastException.
        PointerInputChange pointerInputScope = (PointerInputChange) receiver;
        PointerInputChange pointerInputEvent = (PointerInputChange) x;
        Offset offset = (Offset) y;
        long position = PackedValues.packedPosition(pointerInputEvent);
        block.invoke(PackedValues.offset(position));
        return Unit.INSTANCE;
    }
}
