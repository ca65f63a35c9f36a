package app.compose;

import geometry.PackedOffset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import pointer.PointerChange;
import pointer.PointerChanges;

public final class PointerInputBlockInvoker implements Function1 {

    public final Function2 block;

    public PointerInputBlockInvoker(Function2 block) {
        this.block = block;
    }

    @Override
    public final Object invoke(Object unflat) {
        PointerChange pointerInputScope = (PointerChange) unflat;
        long packedValue = PointerChanges.positionChange(pointerInputScope, false);
        long offset = packedValue;
        block.invoke(pointerInputScope, new PackedOffset(offset));
        pointerInputScope.consume();
        return Unit.INSTANCE;
    }
}
