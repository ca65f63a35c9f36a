package app.onboarding.interests;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

/**
 * Content lambda that passes the captured state, context and close callback to InterestsNode.
 */
public final /* synthetic */ class StateRenderer implements Function2 {
    public final Modifier state;
    public final Context context;
    public final Function0 onClose;

    public StateRenderer(Modifier state, Context context, Function0 onClose, int flags) {
        this.state = state;
        this.context = context;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The Integer cast throws on a null or non-Integer argument. Its value is not passed on; a
        // fresh RecomposeScopeImplKt.updateChangedFlags(1) is used instead.
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        InterestsNodeKt.InterestsNode(this.state, this.context, this.onClose, composer, changed);
        return Unit.INSTANCE;
    }
}
