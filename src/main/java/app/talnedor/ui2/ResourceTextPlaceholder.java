/*
 * Composable lambda that shows a single text read from a string resource through the composer,
 * with every style argument left at its default.
 */
package app.talnedor.ui2;

import androidx.compose.runtime.Composer;

import app.compose.ComposeFromJava;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResourceTextPlaceholder implements Function2 {
    public ResourceTextPlaceholder() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int _changed = ((Number) changedArg).intValue();
        // The text is skipped when the low changed bits equal 2 and the composer allows skipping;
        // otherwise it is emitted again.
        if (((_changed & 3) != 2 || !composer.getSkipping())) {
            ComposeFromJava.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951753, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
