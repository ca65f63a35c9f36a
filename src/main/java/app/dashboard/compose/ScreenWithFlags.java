/*
 * Adapts LanguageDialogKt.LanguageDialogContent to a Function2 that is called with a Composer and
 * an Integer. It passes the two flags, the retry callback and the content fixed at construction.
 * Unlike the Integer argument, the flags given to the constructor are kept and used on every call.
 */
package app.dashboard.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenWithFlags implements Function2 {

    public final boolean enabled;
    public final boolean visible;
    public final Function0 onRetry;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    /**
     * Captured once at construction, so every call reuses the same base flags.
     */
    public final int changedFlags;

    public ScreenWithFlags(boolean enabled, boolean visible, Function0 onRetry, androidx.compose.runtime.internal.ComposableLambda content, int flags) {
        this.enabled = enabled;
        this.visible = visible;
        this.onRetry = onRetry;
        this.content = content;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object cx, Object ci) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) cx;
        ((Integer) ci).getClass();
        // The stored flags go to updateChangedFlags with bit 0 forced on. For example, 6 becomes 7. The
        // Integer passed to invoke is ignored.
        int m = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        LanguageDialogKt.LanguageDialogContent(enabled, visible, onRetry, (Function2) content, c, m);
        return Unit.INSTANCE;
    }
}
