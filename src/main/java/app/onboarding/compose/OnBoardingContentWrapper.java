/*
 * A composable Function2 that holds a Modifier and a Function0. When invoked, it passes both, with
 * the composer and freshly computed flags, to ShortNodeKt.ShortNode and returns Unit.
 */
package app.onboarding.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class OnBoardingContentWrapper implements Function2 {
    /**
     * This callback is handed to ShortNode unchanged on each invocation.
     */
    public final Function0 content;
    public final Modifier stateHolder;

    public OnBoardingContentWrapper(Modifier stateHolder, Function0 content, int i) {
        this.stateHolder = stateHolder;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object $changed) {
        // Only the composer is used, so invoke depends on nothing from its second argument.
        Composer composer2 = (Composer) composer;
        // The flags passed on come from RecomposeScopeImplKt.updateChangedFlags(1), not from the caller's $changed.
        int b = RecomposeScopeImplKt.updateChangedFlags(1);
        Modifier modifier2 = this.stateHolder;
        Function0 function0 = this.content;
        // Arguments go in the order modifier, content, composer, flags.
        ShortNodeKt.ShortNode(modifier2, function0, composer2, b);
        return Unit.INSTANCE;
    }
}
