/*
 * Composable body that draws a duration label: each call passes the captured float to
 * MotionSheetKt.DurationLabel, with flags from updateChangedFlags(1).
 */
package app.colorpicker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatParamLambda implements Function2 {
    public final float $value;

    /**
     * Only the value is kept, so the label always shows the number given at construction.
     */
    public FloatParamLambda(float value, int changed) {
        this.$value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        MotionSheetKt.DurationLabel(this.$value, (Composer) composer, $changed);
        return Unit.INSTANCE;
    }
}
