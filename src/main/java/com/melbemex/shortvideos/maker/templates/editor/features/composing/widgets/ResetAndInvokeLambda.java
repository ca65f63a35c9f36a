/*
 * The reset happens before onConfirm runs, so the callback already sees the state holding
 * PackedValues.offset(0L), and the reset stays in place even if onConfirm throws.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import app.compose.PackedValues;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Resets the state to a zero value, then runs the callback.
public final class ResetAndInvokeLambda implements Function0 {
    public final Function0 onConfirm;
    public final MutableState dialogState;

    public ResetAndInvokeLambda(MutableState showDeleteDialog, Function0 onConfirm) {
        this.onConfirm = onConfirm;
        this.dialogState = showDeleteDialog;
    }

    @Override
    public final Object invoke() {
        dialogState.setValue(PackedValues.offset(0L));
        onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
