package app.talnedor.ui2;

import androidx.compose.runtime.Composer;

import app.material.g5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable text content built from one fixed id. Only that id differs from ResourceTextContent.
 */
public final class ResourceTextPlaceholder implements Function2 {
    public ResourceTextPlaceholder() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int _changed = ((Number) changedArg).intValue();
        // When this check fails, skipToGroupEnd keeps the earlier output instead of redrawing it.
        if (composer.A(_changed & 1, (_changed & 3) != 2)) {
            g5_2.b(Z0.d_2.b(composer, 2131951753), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
