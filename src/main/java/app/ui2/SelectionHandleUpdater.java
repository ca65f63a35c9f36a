/*
 * Callback that stores, under key b0_2.c on the given builder, an a0_2 built from the selection
 * state's position, the two captured flags and a check on that position.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionHandleUpdater implements Function1 {
    public final s_2 $content;
    public final boolean $endPadding;
    public final boolean $startPadding;

    public SelectionHandleUpdater(s_2 selectionState, boolean startPadding, boolean endPadding) {
        this.$content = selectionState;
        this.$startPadding = startPadding;
        this.$endPadding = endPadding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        b1.L_2 builder = (b1.L_2) obj;
        // Read on every invocation, so the stored position follows the selection state instead of
        // a value fixed at construction.
        long position = this.$content.a();
        // The handle is visible only when both coordinates of the position are specified.
        builder.b(b0_2.c, new a0_2(this.$startPadding ? R.s0_2.SelectionStart : R.s0_2.SelectionEnd, position, this.$endPadding ? Z_2.Left : Z_2.Right, (0x7fffffff7fffffffL & position) != 9205357640488583168L));
        return Unit.INSTANCE;
    }
}
