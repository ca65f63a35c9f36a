/*
 * Replays NativeAdRegistry.showNativeAd with the captured context and content when invoked with a
 * Composer.
 */
package app.nativead;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextContentLambda implements Function2 {
    public final Context context;
    public final Modifier content;

    /**
     * flags is accepted but not stored, so it has no effect on later calls.
     */
    public ContextContentLambda(Context context, Modifier content, int flags) {
        this.context = context;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming Integer is discarded. showNativeAd always gets RecomposeScopeImplKt.updateChangedFlags(433).
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(433);
        // The arguments go context, content, then composer and the fixed flags value.
        NativeAdRegistry.showNativeAd(this.context, this.content, composer, changedInstance);
        return Unit.INSTANCE;
    }
}
