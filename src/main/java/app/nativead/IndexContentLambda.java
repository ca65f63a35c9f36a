/*
 * Replays FullScreenAdComposables.showFullScreenAd with the captured content and index when
 * invoked with a Composer.
 */
package app.nativead;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexContentLambda implements Function2 {
    public final int index;
    public final Modifier content;

    /**
     * flags is ignored; only index and content are kept.
     */
    public IndexContentLambda(int index, int flags, Modifier content) {
        this.index = index;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The same 433 is used on every call, whatever Integer came in.
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(433);
        // Here index comes after the composer, unlike its first place in the constructor.
        FullScreenAdComposables.showFullScreenAd(this.content, composer, this.index, changedInstance);
        return Unit.INSTANCE;
    }
}
