/*
 * Invokes a ProgressNode's Content with the stored modifier and changed value, using the first
 * invoke argument cast to m_2. The second argument is unboxed and ignored.
 */
package onboarding;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w0.l_2;

public final class ToolbarContent implements Function2 {
    public final ProgressNode node;
    public final l_2 modifier;
    public final int changed;

    public ToolbarContent(ProgressNode node, l_2 modifier, int changed) {
        this.node = node;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        m_2 composer = (m_2) composerArg;
        ((Integer) changedArg).intValue();
        // The stored changed value gets bit 0 set before R0_2.a, and that result is what Content
        // receives; for example, 4 becomes 5.
        int updatedChanged = R0_2.a(this.changed | 1);
        this.node.Content(this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
