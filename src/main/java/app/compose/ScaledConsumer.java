package app.compose;

import geometry.PackedOffset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import pointer.PointerChange;

public final class ScaledConsumer implements Function3 {

    public final Function1 block;

    public ScaledConsumer(Function1 block) {
        this.block = block;
    }

    @Override
    public final Object invoke(Object receiver, Object x, Object y) {
        PointerChange pointerInputScope = (PointerChange) receiver;
        PointerChange pointerInputEvent = (PointerChange) x;
        PackedOffset offset = (PackedOffset) y;
        long packedValue = pointerInputEvent.position;
        long size = packedValue;
        block.invoke(new PackedOffset(size));
        return Unit.INSTANCE;
    }
}
