package com.melbemex.shortvideos.maker.templates.editor.features.ai.create;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.util.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Handles taps on the input toggle, using the expanded, text and premium state holders.
 */
public final class InputToggleAction implements Function0 {
    public final MutableState isExpanded;
    public final MutableState textState;
    public final MutableState isPremium;
    public final Context context;

    public InputToggleAction(Context context, MutableState isExpanded, MutableState textState, MutableState isPremium) {
        this.isExpanded = isExpanded;
        this.textState = textState;
        this.isPremium = isPremium;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        MutableState expandedState = this.isExpanded;
        boolean booleanValue = ((Boolean) expandedState.getValue()).booleanValue();
        MutableState textState = this.textState;
        // If expanded, the text is cleared and the field collapses. If collapsed, non-premium
        // users get it expanded plus a toast, and premium users only get the text cleared.
        if (booleanValue) {
            // Replaces the text with a new empty value rather than editing the current one.
            textState.setValue(new k1.H_2("", 0L, 6));
            expandedState.setValue(Boolean.FALSE);
        } else {
            MutableState premiumState = this.isPremium;
            boolean booleanValue2 = ((Boolean) premiumState.getValue()).booleanValue();
            Context context = this.context;
            if (!booleanValue2) {
                expandedState.setValue(Boolean.TRUE);
                String stringRes = UiUtils.getStringRes(2131953148);
                UiUtils.showToast(context, stringRes, true);
            } else {
                textState.setValue(new k1.H_2("", 0L, 6));
            }
        }
        return Unit.INSTANCE;
    }
}
