/*
 * Holds the arguments of a C4_2.b call so it can be replayed. When invoked with a Composer, it
 * passes the seven captured values, that composer and a flags value derived from the captured
 * changed to C4_2.b.
 */
package app.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.R0_2;

import app.material.C4_2;
import app.material.y4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckboxLambda implements Function2 {
    public final I.m_2 modifier;
    public final w0.l_2 content;
    public final boolean checked;
    public final boolean enabled;
    public final int changed;
    public final D0.j0_2 shape;
    public final y4_2 colors;

    public CheckboxLambda(w0.l_2 content, boolean enabled, boolean checked, y4_2 colors, I.m_2 modifier, D0.j0_2 shape, int changed) {
        this.content = content;
        this.enabled = enabled;
        this.checked = checked;
        this.colors = colors;
        this.modifier = modifier;
        this.shape = shape;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming Integer plays no part here. The lowest bit of the captured changed is
        // forced on before R0_2.a sees it: changed 6 becomes 7, and 7 stays 7.
        int changedInstance = R0_2.a(changed | 1);
        // The composer comes after shape and before the flags, so it sits last but one.
        C4_2.b(content, enabled, checked, colors, modifier, shape, composer, changedInstance);
        return Unit.INSTANCE;
    }
}
