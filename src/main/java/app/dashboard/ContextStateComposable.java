package app.dashboard;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.media.serial.ProjectsEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Draws ProjectCard for the captured context, project and action. The second invoke argument must
 * be a non-null Integer, but only RecomposeScopeImplKt.updateChangedFlags(1) reaches the card.
 */
public final class ContextStateComposable implements Function2 {
    public final Context context;
    public final ProjectsEntity state;
    public final Function0 action;

    /**
     * The trailing int is not stored.
     */
    public ContextStateComposable(Context context, ProjectsEntity state, Function0 action, int unused) {
        this.context = context;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ProjectCardKt.ProjectCard(this.context, this.state, this.action, composer, flags);
        return Unit.INSTANCE;
    }
}
