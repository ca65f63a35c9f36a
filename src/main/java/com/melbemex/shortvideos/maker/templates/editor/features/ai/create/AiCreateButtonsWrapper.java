/*
 * Adapts a Function2 taking a Composer and an Integer into a call to the CoinsBar composable,
 * passing along the two click handlers stored at construction. The constructor's changed argument
 * is not kept.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AiCreateButtonsWrapper implements Function2 {
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;

    public AiCreateButtonsWrapper(Function0 onPrimaryClick, Function0 onSecondaryClick, int changed) {
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are always derived from the constant 1, whatever the incoming Integer holds;
        // that Integer is only cast and null-checked.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        AiCreateKt.CoinsBar(this.onPrimaryClick, this.onSecondaryClick, composer, flags);
        return Unit.INSTANCE;
    }
}
