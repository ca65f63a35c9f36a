/*
 * Composable body for a sheet with three animation phases: each call forwards the captured phases,
 * sheet height, phase-change callback and dismiss callback to
 * MotionSheetKt.MultipleAnimationSheet, unchanged and in that order.
 */
package app.colorpicker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import editor.models.AnimationPhase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ColorGroupLambda implements Function2 {
    public final Function3 $onPhaseChange;
    public final float $sheetHeight;
    public final Function0 $onDismiss;
    public final AnimationPhase $phaseOne;
    public final AnimationPhase $phaseTwo;
    public final AnimationPhase $phaseThree;

    /**
     * Captures the arguments once; the changed value is not kept, so every call reuses these same
     * references.
     */
    public ColorGroupLambda(AnimationPhase phaseOne, AnimationPhase phaseTwo, AnimationPhase phaseThree, float sheetHeight, Function3 onPhaseChange, Function0 onDismiss, int changed) {
        this.$phaseOne = phaseOne;
        this.$phaseTwo = phaseTwo;
        this.$phaseThree = phaseThree;
        this.$sheetHeight = sheetHeight;
        this.$onPhaseChange = onPhaseChange;
        this.$onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Number) flags).intValue();
        // The incoming flags are only unboxed; the flags passed on always come from
        // updateChangedFlags(1).
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        MotionSheetKt.MultipleAnimationSheet(this.$phaseOne, this.$phaseTwo, this.$phaseThree, this.$sheetHeight, this.$onPhaseChange, this.$onDismiss, (Composer) composer, $changed);
        return Unit.INSTANCE;
    }
}
