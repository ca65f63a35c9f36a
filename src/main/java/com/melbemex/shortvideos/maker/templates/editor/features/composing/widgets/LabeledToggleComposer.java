/*
 * Compose content lambda that draws a labeled selectable option through
 * CutoutWidgetsKt.SelectableOption. It passes the label, checked state and toggle callback
 * captured at construction, together with the composer it receives.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledToggleComposer implements Function2 {
    public final String label;
    public final boolean checked;
    public final Function0 onToggle;
    /**
     * The caller's change flags are kept so they can be forwarded, with one bit added, on each
     * invocation.
     */
    private final int changed;

    public LabeledToggleComposer(String label, boolean checked, Function0 onToggle, int changed) {
        this.label = label;
        this.checked = checked;
        this.onToggle = onToggle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument must be a Number; a null or other type throws before the option is
        // drawn.
        Composer composable = (Composer) p1;
        ((Number) p2).getClass();
        // The flag word is the caller's change flags with the force bit set.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CutoutWidgetsKt.SelectableOption(this.label, this.checked, this.onToggle, composable, updatedFlags);
        return Unit.INSTANCE;
    }
}
