/*
 * A composable lambda that stores three labels, three actions and a flags word, and calls
 * DualTitleButtonsKt.TwoTitleRow with them in constructor order. The composer comes from the first
 * invoke argument.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentWrapper implements Function2 {
    public final String title;
    public final String message;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final String tertiaryLabel;
    public final Function0 tertiaryAction;
    /**
     * Taken from the constructor's last argument and passed to TwoTitleRow after the changed word.
     */
    public final int flags;

    /**
     * The fields are filled in argument order: the title and message strings, two actions, then a
     * third label and its action.
     */
    public ScreenContentWrapper(String str, String str2, Function0 function0, Function0 function02, String str3, Function0 function03, int i, int i2) {
        this.title = str;
        this.message = str2;
        this.primaryAction = function0;
        this.secondaryAction = function02;
        this.tertiaryLabel = str3;
        this.tertiaryAction = function03;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument throws ClassCastException, and a null second argument
        // throws NullPointerException on unboxing.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Elsewhere TwoTitleRow gets null for its fifth and sixth arguments, so tertiaryLabel and
        // tertiaryAction may be null. The caller's flag word is replaced by updateChangedFlags(1).
        DualTitleButtonsKt.TwoTitleRow(this.title, this.message, this.primaryAction, this.secondaryAction, this.tertiaryLabel, this.tertiaryAction, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
