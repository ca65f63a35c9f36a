/*
 * Stores the arguments of one TemplateDetails.content call and replays it with the supplied
 * composer when Compose restarts that scope.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.template.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.remote.templates.MiniTemplate;

public final class TemplateBottomBarAltLambda implements Function2 {
    /**
     * The MiniTemplate forwarded as content's first argument.
     */
    public final MiniTemplate enabled;
    public final boolean active;
    public final Function1 onSelect;
    public final Function0 onClick;
    /**
     * Changed mask from the original call; invoke adds the force bit before forwarding it.
     */
    public final int changed;

    public TemplateBottomBarAltLambda(MiniTemplate miniTemplate, boolean active, Function1 onSelect, Function0 onClick, int changed) {
        this.enabled = miniTemplate;
        this.active = active;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.changed = changed;
    }

    // Restarts the composable with the captured arguments.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Example: changed 0 becomes 1, so content runs even when its arguments equal those of the
        // previous composition.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TemplateDetails.INSTANCE.content(this.enabled, this.active, this.onSelect, this.onClick, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
