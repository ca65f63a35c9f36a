package app.talnedor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

/**
 * Forwards both colours and the modifier to ComparisonPanel.ComparisonContent.
 */
public final class ColorPickerComposable implements kotlin.jvm.functions.Function2 {

    public final w0.l_2 modifier;

    public final D0.g_2 primaryColor;

    public final D0.g_2 secondaryColor;


    public ColorPickerComposable(D0.g_2 primary, D0.g_2 secondary,
                                 w0.l_2 modifier, int i) {

        this.primaryColor = primary;
        this.secondaryColor = secondary;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object
                                       composer,
                               Object intChanged) {

        ((Number) intChanged).intValue();
        // The flags are always updateChangedFlags(385). They are not derived from the caller's
        // intChanged value.
        ComparisonPanel.ComparisonContent(this.primaryColor,
                this.secondaryColor, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
