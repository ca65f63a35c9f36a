/*
 * Composable lambda that re-invokes j_2.a with the captured selection state, modifier and handler,
 * passing the current composer and the stored changed mask.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    public final w0.d_2 $modifier;
    public final s_2 $content;
    public final r0.v_2 $handler;
    public final int $$changed;

    public ContentRenderer(s_2 selectionState, w0.d_2 modifier, r0.v_2 handler, int changed) {
        this.$content = selectionState;
        this.$modifier = modifier;
        this.$handler = handler;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the lowest bit before R0_2.a; for example, a stored mask of 4 becomes 5.
        j_2.a(this.$content, this.$modifier, this.$handler, (androidx.compose.runtime.m_2) obj, androidx.compose.runtime.R0_2.a(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
