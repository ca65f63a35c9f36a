/*
 * Holds the arguments of one ThumbnailImageKt.RemoteImage call and replays it with a fresh
 * composer whenever Compose restarts that scope.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.template.details;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailsHeaderLambda implements Function2 {
    public final boolean title;
    public final String enabled;
    public final Context context;
    public final int changed;

    /**
     * The constructor's parameter order differs from the call order: changed comes first here,
     * while RemoteImage receives title, enabled and context, then the mask.
     */
    public DetailsHeaderLambda(int changed, Context context, String enabled, boolean title) {
        this.title = title;
        this.enabled = enabled;
        this.context = context;
        this.changed = changed;
    }

    // Restarts the composable with the captured arguments.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing 1 sets the force bit, so the replayed call runs even if its arguments match the
        // last composition.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ThumbnailImageKt.RemoteImage(this.title, this.enabled, this.context, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
