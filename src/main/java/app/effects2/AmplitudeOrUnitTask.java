package app.effects2;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import editor.models.EffectLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 reads amplitude with a 0 fallback. Other kinds only cast to SemanticsPropertyReceiver and return Unit.
 */
public final class AmplitudeOrUnitTask implements Function1 {

    public final int kind;

    public AmplitudeOrUnitTask(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(final Object value) {
        switch (kind) {
            case 0: {
                final Float amplitude = (Float) ((EffectLayer) value).getParameters().get("amplitude");
                return amplitude != null ? amplitude : 0f;
            }
            default: {
                // Throws ClassCastException if the argument is not a SemanticsPropertyReceiver.
                final SemanticsPropertyReceiver clipState = (SemanticsPropertyReceiver) value;
                return Unit.INSTANCE;
            }
        }
    }
}
