/*
 * Adapts the HelpNativeAdCard composable into a Kotlin two-argument function so it can be passed
 * around as composable content; invoke casts the first argument to the Composer and forwards the
 * stored context and click callback.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AdChoicesFactory implements Function2 {
    public final Context context;
    public final Function0 onClick;

    /**
     * The trailing int is accepted but not stored.
     */
    public AdChoicesFactory(Context context, Function0 function0, int i) {
        this.context = context;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Changed flags are always updateChangedFlags(1); the second invoke argument is never
        // read.
        OpenHelpSheetHostKt.HelpNativeAdCard(this.context, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
