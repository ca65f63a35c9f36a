/*
 * Zero-argument reader over a captured target, selected by kind. Kind 0 throws
 * UnsupportedOperationException, kind 1 boxes a MutableFloatState's value, kind 2 passes
 * BackgroundOption.None to a Function1 target, and kind 3 reads a State holding a Number as a
 * long. Any other kind pairs a material AnchoredDraggableState's anchors with its target value.
 */
package app.dispatch;

import app.talnedor.ui2.BackgroundOption;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// import yads.bx2; (SDK internal, not in the build)

/** Zero-argument function; {@code kind} selects what it reads from {@code target}. */
public final class StateReaderFunction implements Function0 {
    public final int kind;
    public final Object target;

    public StateReaderFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int switchingField = this.kind;
Object obj = this.target;
switch (switchingField) {
    case 0:
        // return bx2.v1((bx2) obj);
        throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
    case 1:
        return Float.valueOf(((androidx.compose.runtime.MutableFloatState) obj).getFloatValue());
    case 2:
        ((Function1) obj).invoke(BackgroundOption.None.INSTANCE);
        return Unit.INSTANCE;
    case 3:
        // Any Number subtype is accepted; longValue truncates, so a Double of 2.9 yields 2.
        return Long.valueOf(((Number) ((androidx.compose.runtime.State) obj).getValue()).longValue());
    default:
        androidx.compose.material.AnchoredDraggableState swipeState = (androidx.compose.material.AnchoredDraggableState) obj;
        // TuplesKt.to builds a Kotlin Pair, with the anchors first and the target value second.
        return TuplesKt.to(swipeState.getAnchors(), swipeState.getTargetValue());
}
    }
}
