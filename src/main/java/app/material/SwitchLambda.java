/*
 * Replays C4_2.a with the captured switch values, the given Composer and derived flags on each
 * invoke.
 */
package app.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.R0_2;

import app.material.C4_2;
import app.material.y4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final Function1 onChange;
    public final int changed;
    public final y4_2 colors;
    public final w0.l_2 content;
    public final int defaults;

    /**
     * enabled and checked are both booleans in separate positions. The call below must keep the
     * order enabled, onChange, content, checked, colors.
     */
    public SwitchLambda(boolean enabled, Function1 onChange, w0.l_2 content, boolean checked, y4_2 colors, int changed, int defaults) {
        this.enabled = enabled;
        this.onChange = onChange;
        this.content = content;
        this.checked = checked;
        this.colors = colors;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting the lowest bit turns a captured 2 into 3; values that are already odd stay
        // unchanged.
        int changedInstance = R0_2.a(changed | 1);
        // defaults goes last, after the composer and flags.
        C4_2.a(enabled, onChange, content, checked, colors, composer, changedInstance, defaults);
        return Unit.INSTANCE;
    }
}
