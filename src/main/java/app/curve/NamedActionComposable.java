/*
 * Holds a label and a click callback, and when invoked with a composer passes them to
 * CompositionSpeedSheetKt.ActionRow along with a changed value built from R0_2.a(1).
 */
package app.curve;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NamedActionComposable implements Function2 {

    public final String label;

    public final Function0 onClick;

    public NamedActionComposable(String label, Function0 onClick, int changed) {
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        ((Integer) obj2).intValue();
        int changed = R0_2.a(1);
        CompositionSpeedSheetKt.ActionRow(this.label, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
