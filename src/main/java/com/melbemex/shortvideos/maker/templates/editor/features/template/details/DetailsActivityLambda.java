/*
 * Re-invokes the activity's TemplateDetailsUIReservedAdPlace composable with the composer it
 * receives whenever Compose restarts that scope.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.template.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailsActivityLambda implements Function2 {
    public final TemplateDetailsActivity activity;

    /**
     * The changed argument is accepted but not stored, so invoke always starts from a mask of 1.
     */
    public DetailsActivityLambda(TemplateDetailsActivity templateDetailsActivity, int changed) {
        this.activity = templateDetailsActivity;
    }

    // Restarts the activity's composable.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // updateChangedFlags(1) gives a mask with only the lowest bit, the force bit, set, so the
        // restarted call runs instead of being skipped.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        this.activity.TemplateDetailsUIReservedAdPlace(composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
