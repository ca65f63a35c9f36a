/*
 * Holds every argument of i_2.a and replays that call when invoked, passing the composer it
 * receives and two converted flag words and returning Unit; the Integer argument is only unboxed.
 * The fields line up one-to-one and in order with i_2.a's parameters, so adding, removing or
 * reordering one means changing the constructor, the fields and the call together.
 */
package app.ui.lazy;

import E.d1_2;

import G.q1_2;
import G.u0_2;

import N.d0_2;
import N.i_2;
import N.m_2;

import androidx.compose.foundation.layout.K0_2;
import androidx.compose.runtime.R0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagerContentBinder implements Function2 {
    public final w0.l_2 modifier;
    public final d0_2 state;
    public final K0_2 contentPadding;
    public final u0_2 orientation;
    public final q1_2 flingBehavior;
    public final boolean reverseLayout;
    public final d1_2 verticalArrangement;
    public final int itemCount;
    public final float spacing;
    public final m_2 measurePolicy;
    public final O0.a_2 overscrollEffect;
    public final w0.d_2.b_2 scrollConfig;
    public final w0.d_2.c_2 dragConfig;
    public final H.s_2 snapPolicy;
    public final r0.v_2 animation;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * The constructor takes its arguments in the same order as the call in invoke, with the two
     * flag words last.
     */
    public PagerContentBinder(w0.l_2 modifier, d0_2 state, K0_2 contentPadding, u0_2 orientation, q1_2 flingBehavior, boolean reverseLayout, d1_2 verticalArrangement, int itemCount, float spacing, m_2 measurePolicy, O0.a_2 overscrollEffect, w0.d_2.b_2 scrollConfig, w0.d_2.c_2 dragConfig, H.s_2 snapPolicy, r0.v_2 animation, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.orientation = orientation;
        this.flingBehavior = flingBehavior;
        this.reverseLayout = reverseLayout;
        this.verticalArrangement = verticalArrangement;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.measurePolicy = measurePolicy;
        this.overscrollEffect = overscrollEffect;
        this.scrollConfig = scrollConfig;
        this.dragConfig = dragConfig;
        this.snapPolicy = snapPolicy;
        this.animation = animation;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).intValue();
        // changedFlags gets bit 0 set before R0_2.a while changedFlags2 is converted as it is; for
        // example, changedFlags 6 and changedFlags2 6 yield R0_2.a(7) and R0_2.a(6).
        int a = R0_2.a(this.changedFlags | 1);
        int a2 = R0_2.a(this.changedFlags2);
        i_2.a(this.modifier, this.state, this.contentPadding, this.orientation, this.flingBehavior, this.reverseLayout, this.verticalArrangement, this.itemCount, this.spacing, this.measurePolicy, this.overscrollEffect, this.scrollConfig, this.dragConfig, this.snapPolicy, this.animation, composable, a, a2);
        return Unit.INSTANCE;
    }
}
