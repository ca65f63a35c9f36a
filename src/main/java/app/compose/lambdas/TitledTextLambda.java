/*
 * Wraps components.AsyncGifKt.AsyncGif as a Function2 that renders the captured title string with
 * the captured modifier on each invoke and returns Unit.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledTextLambda implements Function2 {
    public final String title;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * flag is not stored. invoke passes the fixed 0b110001 (49) through updateChangedFlags, not the changed
     * argument.
     */
    public TitledTextLambda(int flag, String title, androidx.compose.ui.Modifier modifier) {
        this.title = title;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        // By this point the changed argument has been unboxed and dropped, so a non-Integer
        // argument already threw ClassCastException and AsyncGif is never reached.
        components.AsyncGifKt.AsyncGif(title, modifier, c, RecomposeScopeImplKt.updateChangedFlags(0b110001));
        return Unit.INSTANCE;
    }
}
