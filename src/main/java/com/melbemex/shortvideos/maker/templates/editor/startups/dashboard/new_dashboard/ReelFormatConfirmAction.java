/*
 * Applies the format chosen in the reel picker: it copies DashboardReelPickerScreen.reelFormat
 * into the format state, hides the picker and then sets the create state to true, in that order.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import androidx.compose.runtime.MutableState;

import app.models.FrameSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReelFormatConfirmAction implements Function0 {

    public final MutableState formatState;
    public final MutableState pickerVisibleState;
    public final MutableState createVisibleState;

    public ReelFormatConfirmAction(MutableState formatState, MutableState pickerVisibleState, MutableState createVisibleState) {
        this.formatState = formatState;
        this.pickerVisibleState = pickerVisibleState;
        this.createVisibleState = createVisibleState;
    }

    @Override
    public final Object invoke() {
        // The static field is read when invoke runs, not when the action is built, so the format
        // stored is the picker's value at that moment.
        FrameSize reelFormat = DashboardReelPickerScreen.reelFormat;
        this.formatState.setValue(reelFormat);
        Boolean falseValue = Boolean.FALSE;
        this.pickerVisibleState.setValue(falseValue);
        Boolean trueValue = Boolean.TRUE;
        this.createVisibleState.setValue(trueValue);
        return Unit.INSTANCE;
    }
}
