/*
 * Turns a Boolean answer into one of two actions. True runs onConfirm after resetting the shared
 * ad state, and false runs onCancel.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfirmChoiceHandler implements Function1 {
    public final AiCreateNextAction onConfirm;
    public final AiCreateDispatchAction onCancel;

    public ConfirmChoiceHandler(AiCreateNextAction onConfirm, AiCreateDispatchAction onCancel) {
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; null throws NullPointerException and other
        // types throw ClassCastException.
        if (((Boolean) obj).booleanValue()) {
            ((MutableState) AiCreateAdStateKt.getAdLoading()).setValue(Boolean.FALSE);
            ((MutableState) AiCreateAdStateKt.getAdShowing()).setValue(Boolean.FALSE);
            this.onConfirm.invoke();
            return Unit.INSTANCE;
        }
        // The cancel path leaves the ad-loading and ad-showing states as they were.
        this.onCancel.invoke();
        return Unit.INSTANCE;
    }
}
