/*
 * Composable wrapper that runs the stored slot lambda with changed 0, unless Compose reports that
 * it may skip this group.
 */
package app.ui.theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableSlotContent implements Function2 {
    public final ComposableLambda slot;

    public ComposableSlotContent(ComposableLambda composableLambda) {
        this.slot = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = (Integer) obj2;
        // It skips only when the low two bits equal 2 and the composer is skipping: with 2 while
        // skipping it jumps to the group end, and with 0 or 1 the slot runs.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            this.slot.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
