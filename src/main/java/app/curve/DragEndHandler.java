/*
 * Ends a drag on the beat at the given index. The dragging flag is cleared first, then
 * onValueChange gets the maxValueBefore result for that index in the beats list current at call
 * time.
 */
package app.curve;

import androidx.compose.runtime.s0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragEndHandler implements Function1 {

    public final Function1 onDraggingChange;

    public final Function1 onValueChange;

    public final s0_2 beatsState;

    public DragEndHandler(Function1 onDraggingChange, Function1 onValueChange, s0_2 beatsState) {
        this.onDraggingChange = onDraggingChange;
        this.onValueChange = onValueChange;
        this.beatsState = beatsState;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Integer) obj).intValue();
        Boolean bool = Boolean.FALSE;
        // Cleared before the value is sent, so a listener of onValueChange already sees dragging
        // as false.
        this.onDraggingChange.invoke(bool);
        List list = (List) this.beatsState.getValue();
        this.onValueChange.invoke(CompositionSpeedSheetKt.maxValueBefore(index, list));
        return Unit.INSTANCE;
    }
}
