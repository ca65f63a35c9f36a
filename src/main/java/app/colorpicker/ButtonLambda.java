/*
 * Composable body for one font list entry: each call passes the captured text, selection flag and
 * click callback to FontsSheetKt.FontItem, together with the composer it is given.
 */
package app.colorpicker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final Function0 $onClick;
    public final boolean $selected$inlined;
    public final String $text;

    /**
     * The changed argument is not stored, so every call below uses the same captured text, flag
     * and callback.
     */
    public ButtonLambda(String text, boolean selected, Function0 onClick, int changed) {
        this.$text = text;
        this.$selected$inlined = selected;
        this.$onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        // Flags always come from updateChangedFlags(1); the incoming flags are only unboxed, so a
        // null or non-Number value still throws.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        FontsSheetKt.FontItem(this.$text, this.$selected$inlined, this.$onClick, (Composer) composer, $changed);
        return Unit.INSTANCE;
    }
}
