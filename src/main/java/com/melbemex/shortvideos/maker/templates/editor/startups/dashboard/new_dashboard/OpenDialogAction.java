/*
 * Opens a dialog: it marks the dialog visible, hides the banner, then calls the confirm callback
 * with null.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OpenDialogAction implements Function0 {
    public final MutableState dialogVisible;
    public final MutableState showBanner;
    public final Function1 onConfirm;

    public OpenDialogAction(MutableState mutableState, MutableState mutableState2,
                            Function1 function1) {
        this.dialogVisible = mutableState;
        this.showBanner = mutableState2;
        this.onConfirm = function1;
    }

    @Override
    public final Object invoke() {
        // Both state writes happen before the callback, so onConfirm already sees the dialog shown
        // and the banner hidden; it must accept a null argument.
        this.dialogVisible.setValue(Boolean.TRUE);
        this.showBanner.setValue(Boolean.FALSE);
        this.onConfirm.invoke(null);
        return Unit.INSTANCE;
    }
}
