package app.onboarding.compose;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import modifiers.Modifier2;

/**
 * Adapter that forwards the stored modifier and content callback to ShortNode on every invocation.
 */
public final class OnBoardingContentWrapper implements Function2 {
    public final Function0 content;
    public final Modifier2 stateHolder;

    public OnBoardingContentWrapper(Modifier2 stateHolder, Function0 content, int i) {
        this.stateHolder = stateHolder;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object $changed) {
        m_2 composer2 = (m_2) composer;
        // The flags passed on come from R0_2.a(1), not from the caller's $changed.
        int b = R0_2.a(1);
        Modifier2 modifier2 = this.stateHolder;
        Function0 function0 = this.content;
        ShortNodeKt.ShortNode(modifier2, function0, composer2, b);
        return Unit.INSTANCE;
    }
}
