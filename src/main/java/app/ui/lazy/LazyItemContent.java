/*
 * Composable body for one item at a fixed overall index: it finds the interval holding that index
 * in owner.b.i() and invokes that interval's b with the index made relative to the interval start.
 */
package app.ui.lazy;

import N.H_2;
import N.O_2;
import N.s_2;

import androidx.compose.foundation.lazy.layout.A0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LazyItemContent implements Function2 {
    public final H_2 owner;
    public final int index;

    public LazyItemContent(H_2 owner, int i) {
        this.owner = owner;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj;
        int intValue = (Integer) obj2;
        // When A returns false the item is skipped and k() runs instead.
        if (composable.A(intValue & 1, (intValue & 3) != 2)) {
            A0_2 intervals = this.owner.b.i();
            int i = this.index;
            androidx.compose.foundation.lazy.layout.h_2 interval = intervals.b(i);
            // For example, an interval starting at 10 receives overall index 13 as local index 3.
            int startIndex = interval.a;
            ((s_2) interval.c).b.invoke(O_2.a, i - startIndex, composable, 0);
        } else {
            composable.k();
        }
        return Unit.INSTANCE;
    }
}
