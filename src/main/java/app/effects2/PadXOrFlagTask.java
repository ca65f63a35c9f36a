/*
 * Kind 0 reads a layer's "padX" parameter and returns 0 when it is missing. Other kinds unbox a
 * Boolean argument and return Unit.
 */
package app.effects2;

import editor.models.EffectLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class PadXOrFlagTask implements Function1 {

    public final int kind;

    public PadXOrFlagTask(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(final Object value) {
        switch (kind) {
            case 0: {
                final Float padX = (Float) ((EffectLayer) value).getParameters().get("padX");
                return padX != null ? padX : 0f;
            }
            // Unboxing throws NullPointerException on null and ClassCastException on a non-Boolean
            // argument.
            default:
                ((Boolean) value).booleanValue();
                return Unit.INSTANCE;
        }
    }
}
