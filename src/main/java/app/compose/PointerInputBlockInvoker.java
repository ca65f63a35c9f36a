/*
 * Function1 adapter for pointer changes: it takes the change's position delta, passes the change
 * and that delta (converted by PackedValues.offset) to the wrapped block, then consumes the
 * change.
 */
package app.compose;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;

public final class PointerInputBlockInvoker implements Function1 {

    public final Function2 block;

    public PointerInputBlockInvoker(Function2 block) {
        this.block = block;
    }

    @Override
    public final Object invoke(Object unflat) {
        PointerInputChange change = (PointerInputChange) unflat;
        long offset = PointerEventKt.positionChange(change);
        block.invoke(change, PackedValues.offset(offset));
        // Consumed only after the block runs, so the block sees the change unconsumed while later
        // handlers see it consumed.
        change.consume();
        return Unit.INSTANCE;
    }
}
