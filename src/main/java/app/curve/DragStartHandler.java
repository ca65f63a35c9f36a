/*
 * Starts a drag on the beat at the given index, as the counterpart of DragEndHandler.
 * onDraggingChange gets true, then onValueChange gets maxValueBefore for that index and the
 * current beats list.
 */
package app.curve;

import androidx.compose.runtime.s0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragStartHandler implements Function1 {

    public final Function1 onDraggingChange;

    public final Function1 onValueChange;

    public final s0_2 beatsState;

    public DragStartHandler(Function1 onDraggingChange, Function1 onValueChange, s0_2 beatsState) {
        this.onDraggingChange = onDraggingChange;
        this.onValueChange = onValueChange;
        this.beatsState = beatsState;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Integer) obj).intValue();
        // Set before the value is computed, so listeners already see dragging as true when the
        // value arrives.
        this.onDraggingChange.invoke(Boolean.TRUE);
        Float value = CompositionSpeedSheetKt.maxValueBefore(index, (List) this.beatsState.getValue());
        this.onValueChange.invoke(value);
        return Unit.INSTANCE;
    }
}
