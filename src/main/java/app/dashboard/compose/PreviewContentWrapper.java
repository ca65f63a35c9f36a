/*
 * Adapts LanguageDialogKt.LocalizedContent to a Function2 that the runtime calls with a Composer
 * and an Integer, passing the stored content lambda and the computed changed flags. The
 * constructor's int argument is dropped.
 */
package app.dashboard.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewContentWrapper implements Function2 {

    public final androidx.compose.runtime.internal.ComposableLambda content;

    public PreviewContentWrapper(androidx.compose.runtime.internal.ComposableLambda content, int ignored) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object cx, Object ci) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) cx;
        ((Integer) ci).getClass();
        // A fixed 7 goes to updateChangedFlags regardless of the Integer passed in. That value is only
        // cast-checked.
        int m = RecomposeScopeImplKt.updateChangedFlags(7);
        // content is cast to Function2 so it can be passed as a plain composable function.
        LanguageDialogKt.LocalizedContent((Function2) content, c, m);
        return Unit.INSTANCE;
    }
}
