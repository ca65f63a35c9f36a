/*
 * Compose callback that, each time it is invoked, calls WeeklyPaywallScreenKt.PaywallContent with
 * the PaywallMainConfig, the boolean, the int and the three callbacks captured at construction, in
 * the order they were given. The Integer argument of invoke is ignored, so the composer is the
 * only live input, and changed flag 1 is sent on every call.
 */
package app.ui3;

import app.inapp.models.PaywallMainConfig;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaywallStateLambda implements Function2 {
    public final int $activityContext;
    public final PaywallMainConfig $isDarkMode;
    public final boolean $isProprietyScrollAllowed;
    public final Function1 $onBackPress;
    public final Function0 $onContactSupport;
    public final Function2 $progressClickCallback;

    public PaywallStateLambda(PaywallMainConfig paywallMainConfig, boolean z, int i, Function1 function1, Function0 function0, Function2 function2, int i2) {
        this.$isDarkMode = paywallMainConfig;
        this.$isProprietyScrollAllowed = z;
        this.$activityContext = i;
        this.$onBackPress = function1;
        this.$onContactSupport = function0;
        this.$progressClickCallback = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flag 1 marks the call as forced, so PaywallContent recomposes instead of skipping even
        // when its arguments are unchanged.
        WeeklyPaywallScreenKt.PaywallContent(this.$isDarkMode, this.$isProprietyScrollAllowed, this.$activityContext, this.$onBackPress, this.$onContactSupport, this.$progressClickCallback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
