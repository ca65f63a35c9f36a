/*
 * Restart lambda that calls ComposingToolbarKtKt.ToolbarItem again with the captured model,
 * checked value and change callback.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import app.inapp.models.NavItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleSelectionLambda implements Function2 {
    public final boolean $checked$inlined;
    public final Function1 $onCheckedChange;
    public final NavItemState $model;

    /**
     * changed is not stored; whatever flags invoke is called with, ToolbarItem gets
     * updateChangedFlags(1), and the arguments keep the constructor's order.
     */
    public ToggleSelectionLambda(NavItemState model, boolean checked, Function1 onCheckedChange, int changed) {
        $model = model;
        $checked$inlined = checked;
        $onCheckedChange = onCheckedChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Number) flagsObject).intValue();
        int passedChanges = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ComposingToolbarKtKt.ToolbarItem($model, $checked$inlined, $onCheckedChange, composer, passedChanges);
        return Unit.INSTANCE;
    }
}
