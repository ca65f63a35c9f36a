package app.permission.ui;

import androidx.compose.runtime.Composer;

import app.compose.ComposeFromJava;
import app.ui.theme.ThemeStyle;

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
                Composer composable = (Composer) composer;
                // Only the low two bits of changed matter here. For example, 6 gives 6 & 3 = 2, so
                // the second argument to A is false.
                int intValue = ((Integer) changed).intValue();
                // The body runs only when the composer does not skip it.
                if ((intValue & 3) != 2 || !composable.getSkipping()) {
                    // A null slot passes a different constant to p and invokes nothing, so every
                    // path that calls p still reaches m.
                    if (function2 == null) {
                        composable.startReplaceGroup(1990240795);
                    } else {
                        composable.startReplaceGroup(-2014008666);
                        function2.invoke(composable, 0);
                    }
                    composable.endReplaceGroup();
                } else {
                    composable.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ThemeStyle appColors = (ThemeStyle) content;
                Composer composable = (Composer) composer;
                int intValue = ((Integer) changed).intValue();
                if ((intValue & 3) != 2 || !composable.getSkipping()) {
                    // The placeholder colour is the theme text colour at half alpha.
                    ComposeFromJava.text("Search...", null, ComposeFromJava.copy(0.5f, appColors.getTextColor()), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composable, 6, 0, 262138);
                } else {
                    composable.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
