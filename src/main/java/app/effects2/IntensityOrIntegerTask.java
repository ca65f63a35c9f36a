/*
 * Kind 0 returns a layer's "intensity" parameter or null. Other kinds cast the argument to Integer
 * and return it unchanged.
 */
package app.effects2;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;


public final class IntensityOrIntegerTask implements Function1 {

    public final int kind;

    public IntensityOrIntegerTask(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(final Object value) {
        switch (kind) {
            case 0: {
                return (Float) ((EffectLayer) value).getParameters().get("intensity");
            }
            default: {
                // A non-Integer argument throws ClassCastException, and null passes through.
                final Integer num = (Integer) value;
                return num;
            }
        }
    }
}
