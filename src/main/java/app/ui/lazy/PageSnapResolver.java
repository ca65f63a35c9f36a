/*
 * Chooses which of two candidate offsets the pager in d0_2 settles on, returning the second or
 * third argument depending on the first argument's speed and sign, the direction flag z and the
 * fractional page offset.
 */
package app.ui.lazy;

import G.u0_2;

import N.d0_2;
import N.h0_2;

import kotlin.jvm.functions.Function3;

public final class PageSnapResolver implements Function3 {
    public final d0_2 pagerState;
    public final t1.p_2 layoutDirection;
    public final float velocityThreshold;

    public PageSnapResolver(d0_2 pagerState, t1.p_2 layoutDirection, float f) {
        this.pagerState = pagerState;
        this.layoutDirection = layoutDirection;
        this.velocityThreshold = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float floatValue = (Float) obj;
        float floatValue2 = (Float) obj2;
        float floatValue3 = (Float) obj3;
        d0_2 state = this.pagerState;
        boolean z = H.f_2.b(state, floatValue);

        // Horizontal layouts in right-to-left direction flip the scroll direction
        if (state.n().getOrientation() != u0_2.Vertical && this.layoutDirection != t1.p_2.Ltr) {
            z = !z;
        }

        int pageSize = state.n().g();
        float a;
        if (pageSize == 0) {
            a = 0.0f;
        } else {
            a = H.f_2.a(state) / pageSize;
        }
        // a is H.f_2.a(state) measured in pages and f its fractional part: an offset of 2500 with
        // page size 1000 gives a = 2.5 and f = 0.5, while a page size of 0 forces both to 0.
        float f = a - (int) a;

        // 0: below the minimum fling velocity, 1: positive fling, 2: negative fling
        int direction = 0;
        if (!(Math.abs(floatValue) < state.q.x1(H.r_2.a))) {
            direction = floatValue > 0.0f ? 1 : 2;
        }

        if (direction == 0) {
            // Below the minimum speed, a fraction above velocityThreshold takes the third argument
            // when z holds; otherwise reaching min(q.x1(h0_2.a), p()/2)/p() takes it when z does
            // not; failing both, the candidate with the smaller magnitude wins, the third on ties.
            if (Math.abs(f) > this.velocityThreshold ? z
                    : Math.abs(a) >= Math.abs(Math.min(state.q.x1(h0_2.a), state.p() / 2.0f) / state.p()) ? !z
                    : !(Math.abs(floatValue2) < Math.abs(floatValue3))) {
                floatValue2 = floatValue3;
            }
        } else if (direction != 1) {
            if (direction != 2) {
                floatValue2 = 0.0f;
            }
        } else {
            floatValue2 = floatValue3;
        }
        return floatValue2;
    }
}
