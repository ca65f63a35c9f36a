/*
 * Stores a fixed frame size as the chosen format and then sets the create-visible state to true.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard;

import androidx.compose.runtime.MutableState;

import app.models.FrameSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReelFormatSelectAction implements Function0 {

    public final MutableState formatState;
    public final FrameSize frameSize;
    public final MutableState createVisibleState;

    public ReelFormatSelectAction(MutableState formatState, FrameSize frameSize, MutableState createVisibleState) {
        this.formatState = formatState;
        this.frameSize = frameSize;
        this.createVisibleState = createVisibleState;
    }

    @Override
    public final Object invoke() {
        // The size comes from the constructor, so each instance always applies the same format,
        // whereas ReelFormatConfirmAction reads the picker's current one.
        this.formatState.setValue(this.frameSize);
        Boolean trueValue = Boolean.TRUE;
        this.createVisibleState.setValue(trueValue);
        return Unit.INSTANCE;
    }
}
