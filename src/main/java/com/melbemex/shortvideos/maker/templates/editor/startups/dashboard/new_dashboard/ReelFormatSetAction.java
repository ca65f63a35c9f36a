/*
 * Applies the picker's current format and reports it: the static reelFormat is written to the
 * format state and then passed to the callback.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import androidx.compose.runtime.MutableState;

import app.models.FrameSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReelFormatSetAction implements Function0 {

    public final MutableState formatState;
    public final Function1 onFormatSelected;

    public ReelFormatSetAction(MutableState formatState, Function1 onFormatSelected) {
        this.formatState = formatState;
        this.onFormatSelected = onFormatSelected;
    }

    @Override
    public final Object invoke() {
        FrameSize reelFormat = DashboardReelPickerScreen.reelFormat;
        this.formatState.setValue(reelFormat);
        // The state is set first, so the callback already finds the new value in formatState; both
        // receive the same object.
        this.onFormatSelected.invoke(reelFormat);
        return Unit.INSTANCE;
    }
}
