/*
 * Callback that calls Content on the captured Animation again, with the captured modifier and the
 * composer passed in, then returns Unit; the Integer argument is only unboxed, so a null there
 * throws NullPointerException.
 */
package app.onboarding2;

import androidx.compose.runtime.R0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnBoardingContentBinder implements Function2 {
    public final Animation owner;
    public final w0.l_2 modifier;
    public final int changed;

    public OnBoardingContentBinder(Animation animation, w0.l_2 modifier, int i) {
        this.owner = animation;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).intValue();
        // The stored flags get bit 0 set before R0_2.a, so a changed value of 4 is passed on as
        // R0_2.a(5).
        int a = R0_2.a(this.changed | 1);
        this.owner.Content(this.modifier, composable, a);
        return Unit.INSTANCE;
    }
}
