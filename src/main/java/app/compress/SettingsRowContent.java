/*
 * Recomposition callback for LabeledSlider that replays the captured value, range, label, enabled
 * flag, change callback and step count. The stored changed bits go through with bit 0 forced on,
 * so 0 becomes 1, and defaults is passed as given on every replay.
 */
package app.compress;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsRowContent implements Function2 {
    public final int changed;
    public final int defaults;
    public final kotlin.ranges.ClosedFloatingPointRange range;
    public final boolean enabled;
    public final Function1 onChange;
    public final String label;
    public final float value;
    /**
     * This is forwarded as is, and invoke does not check it against range.
     */
    public final int steps;

    public SettingsRowContent(float value, kotlin.ranges.ClosedFloatingPointRange range, String label, boolean enabled, Function1 function1, int steps, int changed, int defaults) {
        this.value = value;
        this.range = range;
        this.label = label;
        this.enabled = enabled;
        this.onChange = function1;
        this.steps = steps;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        CompressVideoScreenKt.LabeledSlider(this.value, this.range, this.label, this.enabled, this.onChange, this.steps, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
