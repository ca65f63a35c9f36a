package app.compress;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.theme.ThemeStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Content lambda for a text button. Each run that is not skipped draws a TextButton that calls the
 * captured onClick, with its inner content built by TextButtonContent from the captured colors.
 */
public final class AdBannerContent implements Function2 {
    public final ThemeStyle colors;
    public final Function0 onClick;

    public AdBannerContent(Function0 function0, ThemeStyle appColors) {
        this.onClick = function0;
        this.colors = appColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        // Unless the composer is skipping, a new TextButtonContent is built on every run, and onClick
        // is passed through unchanged. Otherwise composer.skipToGroupEnd() is called.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            TextButtonContent textButtonContent = new TextButtonContent(this.colors);
            // The fixed key lets composableLambda find the same group on each run. The built
            // lambda fills the button's content slot, while the other optional arguments are left
            // null or false.
            ComposableLambda composableLambda = ComposableLambdaKt.composableLambda(composer, -2057785075, true, textButtonContent);
            ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (Function3) composableLambda, composer, 805306368, 510);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
