/*
 * Holds the text, size and content function for SlidersSheetKt.SlidersSheet. When invoked with a
 * Composer and a boxed int, it replays that call with the stored values, so the sheet can be
 * redrawn without its caller. The changedFlags constructor argument is not kept.
 */
package app.colorpicker;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContentLambda implements Function2 {
    public final String text;
    public final float textSize;
    public final Function2 content;

    public LabelContentLambda(String text, float textSize, Function2 content, int changedFlags) {
        this.text = text;
        this.textSize = textSize;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be the Composer and p2 a boxed Integer, or the casts throw.
        Composer composer = (Composer) p1;
        int flags = (Integer) p2;
        // A fresh flag from RecomposeScopeImplKt.updateChangedFlags(1) is passed, not the incoming flags.
        int composeFlag = RecomposeScopeImplKt.updateChangedFlags(1);
        SlidersSheetKt.SlidersSheet(
            text, this.textSize, this.content, composer, composeFlag
        );
        return  Unit.INSTANCE;
    }
}
