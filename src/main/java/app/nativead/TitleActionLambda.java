/*
 * On each invoke with a Composer, passes the captured state, title, subtitle, context, content and
 * action to NativeAdGate.Content, followed by that composer and a fixed flags value.
 */
package app.nativead;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleActionLambda implements Function2 {
    public final MutableState state;
    public final String title;
    public final String subtitle;
    public final Context context;
    public final Modifier content;
    public final Function0 action;

    /**
     * flags is not stored. title and subtitle are both Strings, so swapping them here or in the
     * call below compiles without error.
     */
    public TitleActionLambda(MutableState state, String title, String subtitle, Context context, Modifier content, Function0 action, int flags) {
        this.state = state;
        this.title = title;
        this.subtitle = subtitle;
        this.context = context;
        this.content = content;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The Integer argument is dropped. Content always gets RecomposeScopeImplKt.updateChangedFlags(197047).
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(197047);
        // The six captured values go in constructor order, ahead of the composer and the flags
        // value.
        NativeAdGate.Content(this.state, this.title, this.subtitle, this.context, this.content, this.action, composer, changedInstance);
        return Unit.INSTANCE;
    }
}
