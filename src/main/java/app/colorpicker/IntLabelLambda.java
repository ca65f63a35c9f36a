/*
 * Composable body for a motion sheet: each call passes the captured title, progress value and
 * three-argument change callback to MotionSheetKt.MotionSheet, with flags from
 * updateChangedFlags(1).
 */
package app.colorpicker;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class IntLabelLambda implements Function2 {
    public final String $title;
    public final Integer $progress;
    public final Function3 $onChange;

    /**
     * The progress is a boxed Integer and is passed on as is, including when it is null.
     */
    public IntLabelLambda(String title, Integer progress, Function3 onChange, int changed) {
        this.$title = title;
        this.$progress = progress;
        this.$onChange = onChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        MotionSheetKt.MotionSheet(this.$title, this.$progress, this.$onChange, (Composer) composer, $changed);
        return Unit.INSTANCE;
    }
}
