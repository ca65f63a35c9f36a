/*
 * Composable lambda capturing a view, offset, visibility flag, state and selection state; unless
 * skipped, it passes D_2.a a value from the view and a lambda given the other four.
 */
package app.ui2;

import androidx.compose.ui.platform.G1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final s_2 $content;
    public final G1_2 $view;
    public final long $offset;
    public final w0.l_2 $state;
    public final boolean $visible;

    public ComposableWrapper(G1_2 view, long offset, boolean visible, w0.l_2 state, s_2 selectionState) {
        this.$view = view;
        this.$offset = offset;
        this.$visible = visible;
        this.$state = state;
        this.$content = selectionState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        int intValue = (Integer) obj2;
        // Example: intValue 2 gives a low bit of 0 and false for the second test; if composer.A
        // then returns false, only composer.k() runs.
        if (composer.A(intValue & 1, (intValue & 3) != 2)) {
            androidx.compose.runtime.D_2.a(androidx.compose.ui.platform.B0_2.s_3.a(this.$view), r0.w_2.c(1260045569, composer, new a_2(this.$offset, this.$visible, this.$state, this.$content)), composer, 56);
        } else {
            composer.k();
        }
        return Unit.INSTANCE;
    }
}
