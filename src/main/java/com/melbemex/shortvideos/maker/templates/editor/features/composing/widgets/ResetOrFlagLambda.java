/*
 * Holds one of two unrelated actions behind a single Function0, chosen by which constructor runs.
 * The Function0 overload stores kind 0 and the MutableState overload stores kind 1, and payload
 * keeps the matching object, which invoke casts back.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import app.compose.PackedValues;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Kind 0 resets the state to a zero value and runs the callback; kind 1 sets both states to true.
public final class ResetOrFlagLambda implements Function0 {
    public final int kind;
    public final MutableState flagState;
    public final Object payload;

    public ResetOrFlagLambda(MutableState showDialog, Function0 onConfirm) {
        this.kind = 0;
        this.payload = onConfirm;
        this.flagState = showDialog;
    }

    public ResetOrFlagLambda(MutableState deleteDialog, MutableState colorInfoFlag) {
        this.kind = 1;
        this.flagState = deleteDialog;
        this.payload = colorInfoFlag;
    }

    @Override
    public final Object invoke() {
        // Only the constructors set the final kind field, so default is reached only for kind 1,
        // where payload is a MutableState.
        switch (this.kind) {
            case 0: {
                Function0 onConfirm = (Function0) this.payload;
                flagState.setValue(PackedValues.offset(0L));
                onConfirm.invoke();
                return Unit.INSTANCE;
            }
            default: {
                MutableState colorInfoFlag = (MutableState) this.payload;
                flagState.setValue(Boolean.TRUE);
                colorInfoFlag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
