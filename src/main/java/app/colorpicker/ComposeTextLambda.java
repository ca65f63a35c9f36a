/*
 * Composable body for an alignment sheet: each call passes the captured title, selected value and
 * content composable to AlignmentSheetKt.AlignmentSheet.
 */
package app.colorpicker;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeTextLambda implements Function2 {
    public final Function2 $content;
    public final String $selectedValue;
    public final String $title;

    public ComposeTextLambda(String title, String selectedValue, Function2 content, int changed) {
        this.$title = title;
        this.$selectedValue = selectedValue;
        this.$content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        // Flags are fixed at updateChangedFlags(1); the changed constructor argument and the
        // incoming flags do not affect them.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AlignmentSheetKt.AlignmentSheet(this.$title, this.$selectedValue, this.$content, (Composer) composer, $changed);
        return Unit.INSTANCE;
    }
}
