package app.dashboard;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.media.serial.ProjectsEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Renders projectItem with the stored project, listener and action. The second argument only has
 * to be a non-null Integer, and the flags passed are always RecomposeScopeImplKt.updateChangedFlags(385).
 */
public final class StateListenerComposable implements Function2 {
    public final ProjectsEntity state;
    public final Function1 listener;
    public final Function0 action;

    public StateListenerComposable(ProjectsEntity state, Function1 listener, Function0 action, int unused) {
        this.state = state;
        this.listener = listener;
        this.action = action;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(385);
        ProjectMenuKt.showProjectOptions(this.state, this.listener, this.action, composer, flags);
        return Unit.INSTANCE;
    }
}
