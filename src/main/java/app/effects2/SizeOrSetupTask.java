package app.effects2;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import editor.models.EffectLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 reads a layer's size. Any other kind sets isContainer on the given SemanticsPropertyReceiver.
 */
public final class SizeOrSetupTask implements Function1 {

    public final int kind;

    public SizeOrSetupTask(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(final Object value) {
        switch (kind) {
            case 0: {
                final Float size = (Float) ((EffectLayer) value).getParameters().get("size");
                // A missing size defaults to 1, not 0.
                return size != null ? size : 1f;
            }
            default: {
                final SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) value;
                // Stores true under isContainer. The argument must be a SemanticsPropertyReceiver.
                SemanticsPropertiesKt.setContainer(semantics, true);
                return Unit.INSTANCE;
            }
        }
    }
}
