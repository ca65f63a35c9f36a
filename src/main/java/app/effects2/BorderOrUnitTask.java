/*
 * The kind fixed at construction picks the branch. Kind 0 reads a layer's "border" parameter, and
 * any other kind takes a SemanticsPropertyReceiver and returns Unit.
 */
package app.effects2;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import editor.models.EffectLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class BorderOrUnitTask implements Function1 {
    public final int kind;

    public BorderOrUnitTask(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(final Object value) {
        switch (kind) {
            case 0:
                // No default is applied here, so a missing key returns null to the caller.
                return (Float) ((EffectLayer) value).getParameters().get("border");
            // Other kinds take a SemanticsPropertyReceiver and return Unit without writing anything.
            default:
                final SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) value;
                return Unit.INSTANCE;
        }
    }
}
