/*
 * Adapts a Function2 taking a Composer and an Integer into a call to GenerateCoinsButton. It
 * passes the stored enabled state, label, selected state and click handler in that order. The
 * constructor's changed argument is dropped.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AiCreateToggleWrapper implements Function2 {
    public final boolean isEnabled;
    public final String label;
    public final boolean isSelected;
    public final Function0 onClick;

    public AiCreateToggleWrapper(boolean isEnabled, String label, boolean isSelected, Function0 onClick, int changed) {
        this.isEnabled = isEnabled;
        this.label = label;
        this.isSelected = isSelected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The flags always start from 1; the Integer argument is only cast and null-checked, so a
        // null throws.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        AiCreateGenerateButtonKt.GenerateCoinsButton(this.isEnabled, this.label, this.isSelected, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
