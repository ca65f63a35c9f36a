/*
 * Composable body for a color swatch button: each call passes the captured label, boolean and
 * no-argument callback to ColorsSheetKt.ColorSwatchButton.
 */
package app.colorpicker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final Function0 $onValueChange;
    public final String $label;
    public final boolean $singleLine$inlined;

    /**
     * The boolean and callback go to ColorSwatchButton in the order label, boolean, callback; the
     * changed argument is not kept.
     */
    public TextFieldLambda(String label, boolean singleLine, Function0 onValueChange, int changed) {
        this.$label = label;
        this.$singleLine$inlined = singleLine;
        this.$onValueChange = onValueChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        // Flags are always derived from the constant 1, whatever flags value the caller passes.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ColorsSheetKt.ColorSwatchButton(this.$label, this.$singleLine$inlined, this.$onValueChange, (Composer) composer, $changed);
        return Unit.INSTANCE;
    }
}
