/*
 * Captures a ColorPicker's start coordinates, radius, label and six-argument content function.
 * When invoked with a Composer and a boxed int, it calls ColorPickerKt.ColorPicker again with the
 * same values and a fresh changed flag. Because every field is final, each call draws the picker
 * from the values given at construction.
 */
package app.colorpicker;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

public final class OpacityContentLambda implements Function2 {
    public final float startX;
    public final float startY;
    public final float radius;
    public final String label;
    public final Function6 content;

    public OpacityContentLambda(float startX, float startY, float radius, String label,
                         Function6 content, int changedFlags) {
        this.startX = startX;
        this.startY = startY;
        this.radius = radius;
        this.label = label;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = (Integer) p2;
        // A fresh flag from RecomposeScopeImplKt.updateChangedFlags(1) is passed on in place of the incoming flags.
        int composeFlag = RecomposeScopeImplKt.updateChangedFlags(1);
        // The arguments follow the constructor order: startX, startY, radius, label, content, then
        // the composer and the flag.
        ColorPickerKt.ColorPicker(
            this.startX, startY, radius, label, content, composer, composeFlag
        );
        return Unit.INSTANCE;
    }
}
