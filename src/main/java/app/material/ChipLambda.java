/*
 * Captures an owner plus twelve values. On each invoke with a Composer, it calls owner.b with
 * eleven of those values, that composer and flags derived from the captured changed.
 */
package app.material;

import androidx.compose.foundation.layout.K0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.R0_2;

import app.material.D2_2;
import app.material.a5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipLambda implements Function2 {
    public final boolean enabled;
    public final boolean selected;
    public final String label;
    public final Function2 icon;
    public final k1.U_2 interaction;
    public final I.m_2 modifier;
    public final Function2 leading;
    public final Function2 trailing;
    public final D2_2 owner;
    public final a5_2 state;
    public final K0_2 padding;
    public final r0.v_2 scope;
    public final int changed;

    /**
     * The constructor order after owner matches the order owner.b expects, not the field
     * declaration order. enabled and selected are adjacent booleans, so swapping them would still
     * compile.
     */
    public ChipLambda(D2_2 owner, String label, Function2 icon, boolean enabled, boolean selected, k1.U_2 interaction, I.m_2 modifier, Function2 leading, Function2 trailing, a5_2 state, K0_2 padding, r0.v_2 scope, int changed) {
        this.owner = owner;
        this.label = label;
        this.icon = icon;
        this.enabled = enabled;
        this.selected = selected;
        this.interaction = interaction;
        this.modifier = modifier;
        this.leading = leading;
        this.trailing = trailing;
        this.state = state;
        this.padding = padding;
        this.scope = scope;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the lowest bit is forced on, so a captured changed of 0 gives 1 and 12 gives 13.
        // The Integer passed to invoke is not used.
        int changedInstance = R0_2.a(changed | 1);
        // The composer and changedInstance come after scope as the last two arguments.
        owner.b(label, icon, enabled, selected, interaction, modifier, leading, trailing, state, padding, scope, composer, changedInstance);
        return Unit.INSTANCE;
    }
}
