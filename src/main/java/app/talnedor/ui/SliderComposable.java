/*
 * Replays OptionComponents.INSTANCE.OptionPicker with the stored BackgroundStyle, change callback
 * and modifier on the Composer it is given. The flags are always updateChangedFlags(1) with a
 * trailing 0, whatever changed value arrives.
 */
package app.talnedor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.imageeditor.BackgroundStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderComposable implements kotlin.jvm.functions.Function2 {
    public final BackgroundStyle state;
    public final Function1 onChange;
    public final androidx.compose.ui.Modifier modifier;


    /**
     * The trailing int is accepted but not stored.
     */
    public SliderComposable(BackgroundStyle backgroundStyle, Function1 onChange, androidx.compose.ui.Modifier modifier,
                            int i) {


        this.state = backgroundStyle;
        this.onChange = onChange;
        this.modifier = modifier;
    }


    @Override
    public final Object invoke(Object composer,
                               Object intChanged) {

        ((Number) intChanged).intValue();
        // onChange is passed through unchanged, so selections made in the picker go straight to
        // the caller's callback.
        OptionComponents.INSTANCE.OptionPicker(this.state, this.onChange, this.modifier, (Composer)
                composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
