/*
 * Runs AssetVideoPlayerKt.AssetVideoPlayer from the captured string, modifier and int through the
 * Composer/int callback form, without forwarding the flags it receives.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashboardLabelComposable implements Function2 {
    public final String label;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * This int is passed as the last AssetVideoPlayer argument, after the recomputed change flags.
     */
    public final int flags;

    /**
     * The fourth int parameter is not stored.
     */
    public DashboardLabelComposable(String label, androidx.compose.ui.Modifier modifier, int flags, int unused) {
        this.label = label;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming obj2 is only unboxed, so a null value throws. The flags that are passed
        // come from updateChangedFlags(1).
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AssetVideoPlayerKt.AssetVideoPlayer(label, modifier, composer, changed, flags);
        return Unit.INSTANCE;
    }
}
