/*
 * Builds a new H_2 on each call from the captured d0_2, the E_2 currently in layoutInfo, and a
 * B0_2 made from that same E_2 and the IntRange in state.d.f.
 */
package app.ui.lazy;

import N.E_2;
import N.H_2;
import N.d0_2;

import androidx.compose.foundation.lazy.layout.B0_2;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

public final class LayoutStateFactory implements Function0 {
    public final androidx.compose.runtime.M_2 layoutInfo;
    public final d0_2 state;

    public LayoutStateFactory(androidx.compose.runtime.M_2 layoutInfo, d0_2 state) {
        this.layoutInfo = layoutInfo;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        E_2 content = (E_2) this.layoutInfo.getValue();
        d0_2 state = this.state;
        // Both inputs are read at call time, and the B0_2 and the H_2 share one E_2 instance.
        B0_2 keyIndexMap = new B0_2((IntRange) state.d.f.getValue(), content);
        return new H_2(state, content, keyIndexMap);
    }
}
