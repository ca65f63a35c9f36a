/*
 * Calls ClipActionsKt.ActionItem for one nav item with its selected flag and click callback, using
 * the composer passed to invoke.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.inapp.models.NavItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleSectionComposable implements Function2 {
    public final NavItemState item;
    public final boolean selected;
    public final Function0 onClick;

    public ToggleSectionComposable(NavItemState item, boolean selected, Function0 onClick, int changed) {
        this.item = item;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are always updateChangedFlags(1); changedArg only has to be an Integer, and
        // neither it nor the constructor's changed value reaches ActionItem.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ClipActionsKt.ActionItem(this.item, this.selected, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
