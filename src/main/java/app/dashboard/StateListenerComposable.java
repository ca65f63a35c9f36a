package app.dashboard;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import app.media.serial.ProjectsEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Renders projectItem with the stored project, listener and action. The second argument only has
 * to be a non-null Integer, and the flags passed are always R0_2.a(385).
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
        m_2 composer = (m_2) first;
        ((Integer) second).getClass();
        int flags = R0_2.a(385);
        LoopRegistry.projectItem(this.state, this.listener, this.action, composer, flags);
        return Unit.a;
    }
}
