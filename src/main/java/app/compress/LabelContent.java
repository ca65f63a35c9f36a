/*
 * Recomposition callback that redraws one section title from the captured string. It casts obj to
 * Composer and ignores obj2.
 */
package app.compress;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final String text;

    /**
     * The flags argument is discarded, so a value given here never reaches SectionTitle.
     */
    public LabelContent(String str, int flags) {
        this.text = str;
    }

    /**
     * Renders SectionTitle, not SubsectionTitle, with the captured text. The flags are always
     * RecomposeScopeImplKt.updateChangedFlags(1).
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        CompressVideoScreenKt.SectionTitle(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
