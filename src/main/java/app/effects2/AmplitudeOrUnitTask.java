package app.effects2;

import editor.models.EffectLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import clips.ClipState;

import params.Interpolator;

/**
 * Kind 0 reads amplitude with a 0 fallback. Other kinds only cast to ClipState and return Unit.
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
                final Float amplitude = (Float) Interpolator.readParam((EffectLayer) value, "it", "amplitude");
                return amplitude != null ? amplitude : 0f;
            }
            default: {
                // Throws ClassCastException if the argument is not a ClipState.
                final ClipState clipState = (ClipState) value;
                return Unit.INSTANCE;
            }
        }
    }
}
