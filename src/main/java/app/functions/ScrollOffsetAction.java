/*
 * Places one child shifted by the clamped scroll offset of the captured state, horizontally or
 * vertically depending on the state's reverse flag.
 */
package app.functions;

import androidx.compose.runtime.w1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollOffsetAction implements Function1 {
    public final ScrollState scrollState;
    public final int maxOffset;
    public final androidx.compose.ui.layout.A0_2 placeable;

    public ScrollOffsetAction(ScrollState scrollState, int maxOffset, androidx.compose.ui.layout.A0_2 placeable) {
        this.scrollState = scrollState;
        this.maxOffset = maxOffset;
        this.placeable = placeable;
    }

    public final Object invoke(Object argument) {
        androidx.compose.ui.layout.A0_2.a_2 scope = (androidx.compose.ui.layout.A0_2.a_2)argument;
        ScrollState state = this.scrollState;
        int offset = ((w1_2)state.offsets.current).getIntValue();
        if (offset < 0) {
            offset = 0;
        }

        // Clamps the offset to the range 0 to maxOffset. With an offset of 150 and a maxOffset of
        // 120, it becomes 120 and the child is placed at -120.
        int limit = this.maxOffset;
        if (offset > limit) {
            offset = limit;
        }

        offset = -offset;
        boolean reverse = state.reverse;
        int x;
        // With reverse set, the offset goes to y and x stays 0; without it, the offset goes to x.
        if (reverse) {
            x = 0;
        } else {
            x = offset;
        }

        int y;
        if (!reverse) {
            y = 0;
        } else {
            y = offset;
        }

        // scope.b is true only for the duration of the placement call.
        scope.b = true;
        androidx.compose.ui.layout.A0_2.a_2.n(scope, this.placeable, x, y);
        Unit unit = Unit.INSTANCE;
        scope.b = false;
        return Unit.INSTANCE;
    }
}
