/*
 * Zero-argument action with two behaviours, chosen by the constructor that built it. The
 * single-state constructor makes it set the state to false, and the two-argument constructor makes
 * it set the state to the string AI_TEXT_IMAGE.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    /**
     * 0 selects the branch that writes false; 1, or any other value, selects the branch that
     * writes the string.
     */
    public final int mode;
    public final MutableState state;

    // The first argument only selects the second behaviour; it is not stored.
    public ResetStateAction(DefaultConstructorMarker model, MutableState mutableState) {
        this.mode = 1;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                break;
            default:
                mutableState.setValue("AI_TEXT_IMAGE");
                break;
        }
        return Unit.INSTANCE;
    }

    public ResetStateAction(MutableState mutableState) {
        this.mode = 0;
        this.state = mutableState;
    }
}
