/*
 * Holds two ImageBitmaps and a Modifier and replays ComparisonPanel.ComparisonContent with them on
 * whatever Composer it is given. The incoming changed value is read but not used, and the flags
 * come from updateChangedFlags(385) on every call.
 */
package app.talnedor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ColorPickerComposable implements kotlin.jvm.functions.Function2 {

    public final androidx.compose.ui.Modifier modifier;

    public final androidx.compose.ui.graphics.ImageBitmap primaryColor;

    public final androidx.compose.ui.graphics.ImageBitmap secondaryColor;


    /**
     * The int argument is accepted but not stored; only the two bitmaps and the modifier are kept.
     */
    public ColorPickerComposable(androidx.compose.ui.graphics.ImageBitmap primary, androidx.compose.ui.graphics.ImageBitmap secondary,
                                 androidx.compose.ui.Modifier modifier, int i) {

        this.primaryColor = primary;
        this.secondaryColor = secondary;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object
                                       composer,
                               Object intChanged) {

        ((Number) intChanged).intValue();
        ComparisonPanel.ComparisonContent(this.primaryColor,
                this.secondaryColor, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
