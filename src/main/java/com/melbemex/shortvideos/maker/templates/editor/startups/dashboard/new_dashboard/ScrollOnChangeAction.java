/*
 * Turns a float callback argument into a call to Re.h_2.c with the stored scope and a new
 * SheetSlideBackSuspend built from listState and that value.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import L.Q_2;

import Re.I_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollOnChangeAction implements Function1 {
    public final I_2 scope;
    public final Q_2 listState;

    public ScrollOnChangeAction(I_2 coroutineScope, Q_2 lazyListState) {
        this.scope = coroutineScope;
        this.listState = lazyListState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Float, so a non-float argument throws ClassCastException; null
        // passes through as null.
        Re.h_2.c(this.scope, null, null,
                new CreateVideoBottomSheetKt.SheetSlideBackSuspend(this.listState, (Float) obj, null), 3);
        return Unit.INSTANCE;
    }
}
