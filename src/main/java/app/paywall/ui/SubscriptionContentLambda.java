/*
 * Holds the arguments for InAppContentKt.InAppTopDark: an enabled flag, a long duration, a title
 * and a click callback. When invoked with a Composer and a boxed int, it calls InAppTopDark with
 * those values and a fresh changed flag.
 */
package app.paywall.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubscriptionContentLambda implements Function2 {
    public final boolean isEnabled;
    public final long duration;
    public final String title;
    public final Function0 onClick;

    public SubscriptionContentLambda(boolean isEnabled, long duration,
                              String title, Function0 onClick, int changedFlags) {
        this.isEnabled = isEnabled;
        this.duration = duration;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = (Integer) p2;
        // A fresh flag from updateChangedFlags(1) is passed on in place of the incoming flags.
        int composeFlag = RecomposeScopeImplKt.updateChangedFlags(1);
        // The composer is held as an Object and cast back on the call below, so InAppTopDark
        // receives the same Composer instance.
        Object color = composer;
        String text = title;
        InAppContentKt.InAppTopDark(
            this.isEnabled, duration, text, onClick, (Composer) color, composeFlag
        );
        return Unit.INSTANCE;
    }
}
