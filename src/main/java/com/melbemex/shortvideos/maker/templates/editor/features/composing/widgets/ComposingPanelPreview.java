/*
 * Calls AiConfirmEditingKt.AiConfirmEditing with the context and the two callbacks stored at
 * construction, passing the composer through.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposingPanelPreview implements Function2 {

    public final Context context;
    public final Function0 onConfirm;

    public final Function0 onCancel;
    public final int flags;

    public ComposingPanelPreview(Context context, Function0 onConfirm,
                           Function0 onCancel, int flags) {
        this.context = context;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;

        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
        // Bit 0 is always set before R0_2.a runs; for example, flags 6 becomes 7, while an odd
        // value stays the same. The stored flags are never modified, so every invocation starts
        // from the same value.
        int updatedFlags = androidx.compose.runtime.R0_2.a(flags | 1);
        AiConfirmEditingKt.AiConfirmEditing(
                context, onConfirm, onCancel, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
