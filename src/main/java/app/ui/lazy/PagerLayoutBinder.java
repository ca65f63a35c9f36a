/*
 * Holds every argument of B_2.b and replays that call when invoked with the composer it receives,
 * returning Unit; the Integer argument is only unboxed. The fields follow B_2.b's parameter order,
 * so the constructor, the fields and the call must change together.
 */
package app.ui.lazy;

import E.d1_2;

import G.q1_2;

import N.B_2;
import N.d0_2;
import N.m_2;

import androidx.compose.foundation.layout.K0_2;
import androidx.compose.runtime.R0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagerLayoutBinder implements Function2 {
    public final d0_2 pagerState;
    public final w0.l_2 modifier;
    public final K0_2 contentPadding;
    public final m_2 measurePolicy;
    public final int pageCount;
    public final float pageSpacing;
    public final w0.d_2.b_2 overscrollEffect;
    public final q1_2 flingBehavior;
    public final boolean reverseLayout;
    public final O0.a_2 density;
    public final H.s_2 snapPolicy;
    public final d1_2 verticalArrangement;
    public final r0.v_2 animation;
    public final int changedFlags;
    public final int changedFlags2;

    public PagerLayoutBinder(d0_2 pagerState, w0.l_2 modifier, K0_2 contentPadding, m_2 measurePolicy, int pageCount, float pageSpacing, w0.d_2.b_2 overscrollEffect, q1_2 flingBehavior, boolean reverseLayout, O0.a_2 density, H.s_2 snapPolicy, d1_2 verticalArrangement, r0.v_2 animation, int changedFlags, int changedFlags2) {
        this.pagerState = pagerState;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.measurePolicy = measurePolicy;
        this.pageCount = pageCount;
        this.pageSpacing = pageSpacing;
        this.overscrollEffect = overscrollEffect;
        this.flingBehavior = flingBehavior;
        this.reverseLayout = reverseLayout;
        this.density = density;
        this.snapPolicy = snapPolicy;
        this.verticalArrangement = verticalArrangement;
        this.animation = animation;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).intValue();
        // Only changedFlags is converted, with bit 0 set first, so changedFlags 4 becomes
        // R0_2.a(5).
        int a = R0_2.a(this.changedFlags | 1);
        // changedFlags2 reaches B_2.b raw, unlike PagerContentBinder, which passes its second flag
        // word through R0_2.a too; the composer sits just before the two flag words.
        B_2.b(this.pagerState, this.modifier, this.contentPadding, this.measurePolicy, this.pageCount, this.pageSpacing, this.overscrollEffect, this.flingBehavior, this.reverseLayout, this.density, this.snapPolicy, this.verticalArrangement, this.animation, composable, a, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
