/*
 * Recomposition callback that redraws one subsection title from the captured string. obj must be
 * the Composer, and obj2 is ignored.
 */
package app.compress;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2 {
    public final String text;

    /**
     * The flags argument is not stored, so invoke cannot pass it on.
     */
    public TitleContent(String str, int flags) {
        this.text = str;
    }

    /**
     * Renders SubsectionTitle with the captured text. The flags are always RecomposeScopeImplKt.updateChangedFlags(1).
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        CompressVideoScreenKt.SubsectionTitle(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
