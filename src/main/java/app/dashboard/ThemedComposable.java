/*
 * Captures all inputs for one ProjectCards.projectItem call and replays them on each invoke, so
 * the card can be recomposed with the same project, size, enabled state, weight and three actions.
 * The incoming Integer is only null-checked, and the flags handed on come from the stored flags
 * with bit 0 set.
 */
package app.dashboard;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.media.serial.ProjectsEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedComposable implements Function2 {
    public final Context context;
    public final ProjectsEntity state;
    public final int size;
    public final boolean enabled;
    public final float weight;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final int flags;

    /**
     * Parameters follow the order of projectItem's leading arguments, with flags last, so a caller
     * can match them position by position.
     */
    public ThemedComposable(Context context, ProjectsEntity state, int size, boolean enabled, float weight, Function0 firstAction,
                            Function0 secondAction, Function0 thirdAction, int flags) {
        this.context = context;
        this.state = state;
        this.size = size;
        this.enabled = enabled;
        this.weight = weight;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument must be a Composer, and any other type fails the cast with
        // ClassCastException.
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // Bit 0 is ORed in before updateChangedFlags; for example, 0 becomes 1 and 8 becomes 9. The field
        // keeps its original value across invocations.
        int composeFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The three actions keep their order, and swapping any two would wire the wrong callback
        // into each slot of projectItem; the final 0 is constant.
        ProjectCards.projectItem(this.context, this.state, this.size, this.enabled, this.weight, this.firstAction,
                this.secondAction, this.thirdAction, composer, composeFlags, 0);
        return Unit.INSTANCE;
    }
}
