/*
 * Captures the start, center, end and scale floats, the title, the type and the action callback.
 * Each time the composer calls this two-argument lambda, they are passed to
 * BorderSheetKt.BorderSheet.
 */
package app.content;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function8;

public final class SliderComposable implements Function2 {
    public final float start;
    public final float center;
    public final float end;
    public final float scale;
    public final String title;
    public final String type;
    public final Function8 onAction;

    public SliderComposable(float start, float center, float end, float scale, String title, String type, Function8 onAction, int flags) {
        this.start = start;
        this.center = center;
        this.end = end;
        this.scale = scale;
        this.title = title;
        this.type = type;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o, Object p2) {
        // The second argument must be a non-null Integer, or the cast check that follows throws.
        // Its value is not passed to BorderSheet.
        Composer composer = (Composer) o;
        ((Integer) p2).getClass();
        // RecomposeScopeImplKt.updateChangedFlags(1) is passed as the changed value instead.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        BorderSheetKt.BorderSheet(start, center, end, scale, title, type, onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
