/*
 * Holds the arguments of one setting slider so that the slider composable can be called again with
 * a new Composer. Each invoke forwards the label, unit label, current value, bounds, step count,
 * default value, enabled state and change callback, followed by the Composer and both flag ints.
 */
package app.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamsComposable implements Function2 {
    public final String label;
    public final String unitLabel;
    public final float value;
    public final float minValue;
    public final float maxValue;
    public final int steps;
    public final float defaultValue;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final int changedFlags;
    /**
     * defaultFlags goes through unchanged as the last argument, while changedFlags is adjusted
     * before use.
     */
    public final int defaultFlags;

    public ParamsComposable(String label, String unitLabel, float value, float minValue, float maxValue, int steps, float defaultValue, boolean enabled, Function1 onValueChange, int changedFlags, int defaultFlags) {
        this.label = label;
        this.unitLabel = unitLabel;
        this.value = value;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.steps = steps;
        this.defaultValue = defaultValue;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming changed argument is only checked for null and its value is not used. The
        // flags passed on are changedFlags with bit 0 set, run through updateChangedFlags.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Stored changedFlags of 4 become 5 here before updateChangedFlags runs.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The float parameters are positional and share one type, so swapping value, minValue,
        // maxValue or defaultValue would compile and go unnoticed.
        SettingSliders.SettingSlider(this.label, this.unitLabel, this.value, this.minValue, this.maxValue, this.steps, this.defaultValue, this.enabled, this.onValueChange, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
