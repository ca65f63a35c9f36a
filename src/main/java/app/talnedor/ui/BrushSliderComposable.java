/*
 * Holds the arguments for one ComposeFromJava.optionIndicator call and replays them with whatever
 * Composer it is given. The incoming changed value is read and dropped. Instead, labelRes OR'd
 * with 1 and passed through updateChangedFlags goes into the changed-flags slot, and iconRes goes
 * into the slot after it.
 */
package app.talnedor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class BrushSliderComposable implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float size;
    public final long colorA;
    public final long colorB;
    public final int labelRes;
    public final int iconRes;

    /**
     * The constructor argument order differs from the field order: f goes to size, i to labelRes,
     * i2 to iconRes, j to colorA and j2 to colorB.
     */
    public BrushSliderComposable(float f, int i, int i2, long j, long j2, androidx.compose.ui.Modifier modifier) {

        this.modifier = modifier;
        this.size = f;
        this.colorA = j;
        this.colorB = j2;
        this.labelRes = i;
        this.iconRes = i2;
    }


    @Override
    public final Object invoke(Object composer, Object intChanged) {
        ((Number) intChanged).intValue();
        app.compose.ComposeFromJava.optionIndicator(this.size, RecomposeScopeImplKt.updateChangedFlags(this.labelRes | 1), this.iconRes, this.colorA, this.colorB, (Composer)
                composer, this.modifier);
        return Unit.INSTANCE;
    }
}
