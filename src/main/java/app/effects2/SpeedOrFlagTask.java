/*
 * Kind 0 returns a layer's "speed" parameter or null. Other kinds unbox a Boolean argument and
 * return Unit without using the value.
 */
package app.effects2;

import editor.models.EffectLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class SpeedOrFlagTask implements Function1 {

    public final int kind;

    public SpeedOrFlagTask(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(final Object value) {
        switch (kind) {
            case 0:
                return (Float) ((EffectLayer) value).getParameters().get("speed");
            default:
                ((Boolean) value).booleanValue();
                return Unit.INSTANCE;
        }
    }
}
