/*
 * Holds every argument of a `LazyRow.vertical` call, with a horizontal alignment, and replays that
 * call each time it is invoked with a `Composer`. All eleven captured values are fixed at
 * construction. Only the `Composer` comes from the caller, and the result is always `Unit`.
 */
package ui.lazy.layout;

import app.compose.OverscrollEffect;

import androidx.compose.foundation.layout.K0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.R0_2;

import app.functions.BorderContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.uicore.Alignment;
import app.uicore.Modifier2;

public class LazyLayoutCompositeLambda2 implements Function2 {

    public final Modifier2 layoutState;
    public final LazyListState pagerState;
    public final K0_2 layoutInfo;
    public final androidx.compose.foundation.layout.c_2.e_2 flingBehavior;
    public final Alignment.Horizontal scrollInfo;
    public final OverscrollEffect overscroll;
    public final boolean enabled;
    public final BorderContent border;
    public final Function1 onScroll;
    /**
     * Sent with the lowest bit forced on through `R0_2.a`; for example 4 becomes 5, while 5 is
     * unchanged.
     */
    public final int flags;
    /**
     * Handed unchanged to `LazyRow.vertical` as its final argument.
     */
    public final int extra;

    public LazyLayoutCompositeLambda2(
            Modifier2 modifierState2,
            LazyListState pagerState,
            K0_2 layoutInfo,
            androidx.compose.foundation.layout.c_2.e_2 flingBehaviorProvider,
            Alignment.Horizontal scrollInfoProvider,
            OverscrollEffect overscrollEffect,
            boolean enabled,
            BorderContent border,
            Function1 onScroll,
            int flags,
            int extra
    ) {
        super();
        layoutState = modifierState2;
        this.pagerState = pagerState;
        this.layoutInfo = layoutInfo;
        flingBehavior = flingBehaviorProvider;
        scrollInfo = scrollInfoProvider;
        overscroll = overscrollEffect;
        this.enabled = enabled;
        this.border = border;
        this.onScroll = onScroll;
        this.flags = flags;
        this.extra = extra;
    }

    /**
     * The second argument, named `flags`, is never read; the field `this.flags` is used instead,
     * so the value given at construction decides every replay.
     */
    @Override
    public Object invoke(Object composer, Object flags) {
        Composer composer2 = ((Composer) composer);
        LazyRow.vertical(
                this.layoutState,
                this.pagerState,
                this.layoutInfo,
                this.flingBehavior,
                this.scrollInfo,
                this.overscroll,
                this.enabled,
                this.border,
                this.onScroll,
                composer2,
                R0_2.a(
                        this.flags | 1),
                this.extra);
        return Unit.INSTANCE;
    }
}
