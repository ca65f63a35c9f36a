/*
 * Calls CheckerboardKt.Checkerboard with the captured modifier, width and two colors, the composer
 * it is handed and the fixed flags updateChangedFlags(3511).
 */
package app.editor.panel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GradientContentLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float width;
    public final long startColor;
    public final long endColor;

    public GradientContentLambda(androidx.compose.ui.Modifier modifier, float f, long j, long j2, int i) {
        this.modifier = modifier;
        this.width = f;
        this.startColor = j;
        this.endColor = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composable = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // obj2 is only unboxed, so null throws NullPointerException, and its value never reaches
        // Checkerboard; every invoke sends the same flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3511);
        CheckerboardKt.Checkerboard(modifier, width, startColor, endColor, composable, changedFlags);
        return Unit.INSTANCE;
    }
}
