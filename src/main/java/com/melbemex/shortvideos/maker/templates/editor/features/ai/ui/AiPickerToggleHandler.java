/*
 * Takes a Boolean from a callback and copies it into visibleState. It then collapses expandedState
 * and logs the result under the screen name held in screenState.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import androidx.compose.runtime.MutableState;

import analytics.events.PermissionEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AiPickerToggleHandler implements Function1 {
    public final MutableState expandedState;
    public final MutableState screenState;
    public final MutableState visibleState;

    public AiPickerToggleHandler(MutableState visibleState, MutableState expandedState, MutableState screenState) {
        this.visibleState = visibleState;
        this.expandedState = expandedState;
        this.screenState = screenState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // The argument must be a Boolean: another type throws ClassCastException, and null throws
        // NullPointerException when it is unboxed.
        boolean visible = ((Boolean) value).booleanValue();
        this.visibleState.setValue(Boolean.valueOf(visible));
        this.expandedState.setValue(Boolean.FALSE);
        MutableState mutableState = this.screenState;
        // screenState is overwritten before it is read back, so logPermissionResult receives
        // "aiTemplatePicker".
        mutableState.setValue("aiTemplatePicker");
        PermissionEvents.INSTANCE.logPermissionResult((String) mutableState.getValue(), visible);
        return Unit.INSTANCE;
    }
}
