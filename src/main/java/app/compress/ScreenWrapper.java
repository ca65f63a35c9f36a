/*
 * Recomposition entry that calls FileSizeComparison again with the captured video info and plan.
 */
package app.compress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenWrapper implements Function2 {
    public final VideoInfo $state;
    public final CompressPlan $content;

    /**
     * The changed argument is not stored; each call passes updateChangedFlags(1) instead.
     */
    public ScreenWrapper(VideoInfo videoInfo, CompressPlan compressPlan, int changed) {
        this.$state = videoInfo;
        this.$content = compressPlan;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        // The incoming rawChanged value is not read here.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        CompressVideoScreenKt.FileSizeComparison(this.$state, this.$content, composer, flags);
        return Unit.INSTANCE;
    }
}
