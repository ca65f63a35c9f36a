/*
 * Two-way Function2 whose kind, fixed by which constructor ran, picks the work in invoke. Kind 0,
 * from the ThemeMode constructor, re-runs ThemeModeSelector with the stored mode and callback on
 * the given composer. Kind 1, from the B_2 and P_2 constructor, casts its arguments to a layout
 * R0_2 and a t1.b_2, wraps the stored subject and that first argument in a new Q_2, and returns
 * what the stored handler's a call gives for the second argument's a field.
 */
package app.theme;

import androidx.compose.foundation.lazy.layout.B_2;
import androidx.compose.foundation.lazy.layout.P_2;
import androidx.compose.foundation.lazy.layout.Q_2;
import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyLayoutMeasureAction implements Function2 {
    /**
     * Only ever 0 or 1; subject and handler hold different types per kind, so the casts in invoke
     * depend on it.
     */
    public final int kind;
    public final Object subject;
    public final Object handler;

    public LazyLayoutMeasureAction(ThemeMode themeMode, Function1 function1, int flags) {
        this.kind = 0;
        this.subject = themeMode;
        this.handler = function1;
    }

    @Override
    public final Object invoke(Object object, Object argument) {
        switch (this.kind) {
            case 0: {
                ThemeMode themeMode = (ThemeMode) this.subject;
                Function1 function1 = (Function1) this.handler;
                m_2 composer = (m_2) object;
                ((Integer) argument).intValue();
                ThemeSettings.ThemeModeSelector(themeMode, function1, composer, R0_2.a(1));
                return Unit.INSTANCE;
            }
            default: {
                B_2 itemProvider = (B_2) this.subject;
                P_2 measurePolicy = (P_2) this.handler;
                androidx.compose.ui.layout.R0_2 measureScope = (androidx.compose.ui.layout.R0_2) object;
                t1.b_2 constraints = (t1.b_2) argument;
                return measurePolicy.a(new Q_2(itemProvider, measureScope), constraints.a);
            }
        }
    }

    public LazyLayoutMeasureAction(B_2 itemProvider, P_2 measurePolicy) {
        this.kind = 1;
        this.subject = itemProvider;
        this.handler = measurePolicy;
    }
}
