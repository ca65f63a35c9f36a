/*
 * Turns a boolean result into one of two callbacks. true clears the shared ad-loading and
 * ad-showing states and then runs onConfirm, while false runs only onCancel.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui;

import kotlin.jvm.functions.Function0;

import com.melbemex.shortvideos.maker.templates.editor.features.ai.create.AiCreateAdStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnConfirmResultAction implements Function1 {
    public final GenerateTemplateAction onConfirm;
    public final Function0 onCancel;

    public OnConfirmResultAction(GenerateTemplateAction generateTemplateAction, Function0 switchAction) {
        this.onConfirm = generateTemplateAction;
        this.onCancel = switchAction;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean, or the cast or the unboxing throws.
        if (((Boolean) obj).booleanValue()) {
            // Both ad flags are cleared before onConfirm runs, so any code it starts already sees
            // them as false.
            AiCreateAdStateKt.getAdLoading().setValue(Boolean.FALSE);
            AiCreateAdStateKt.getAdShowing().setValue(Boolean.FALSE);
            this.onConfirm.invoke();
        } else {
            // The ad flags are left unchanged on this path.
            this.onCancel.invoke();
        }
        return Unit.INSTANCE;
    }
}
