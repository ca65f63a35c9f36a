package app.permission.ui;

import androidx.compose.runtime.m_2;

import app.material.TextComposables;
import app.measurement.Color2;
import app.ui.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Behaviour depends on kind. Kind 0 invokes the wrapped slot content. Any other kind draws the
 * faded "Search..." placeholder.
 */
public final class ComposeSlotLambda implements Function2 {
    public final int kind;
    public final Object content;

    public ComposeSlotLambda(Object content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Object content = this.content;
        switch (kind) {
            case 0: {
                Function2 function2 = (Function2) content;
                m_2 composable = (m_2) composer;
                // Only the low two bits of changed matter here. For example, 6 gives 6 & 3 = 2, so
                // the second argument to A is false.
                int intValue = ((Integer) changed).intValue();
                // The body runs only when the composer does not skip it.
                if (composable.A(intValue & 1, (intValue & 3) != 2)) {
                    // A null slot passes a different constant to p and invokes nothing, so every
                    // path that calls p still reaches m.
                    if (function2 == null) {
                        composable.p(1990240795);
                    } else {
                        composable.p(-2014008666);
                        function2.invoke(composable, 0);
                    }
                    composable.m();
                } else {
                    composable.k();
                }
                return Unit.INSTANCE;
            }
            default: {
                AppColors appColors = (AppColors) content;
                m_2 composable = (m_2) composer;
                int intValue = ((Integer) changed).intValue();
                if (composable.A(intValue & 1, (intValue & 3) != 2)) {
                    // The placeholder colour is the theme text colour at half alpha.
                    TextComposables.text("Search...", null, Color2.withAlpha(0.5f, appColors.textColor), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composable, 6, 0, 262138);
                } else {
                    composable.k();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
