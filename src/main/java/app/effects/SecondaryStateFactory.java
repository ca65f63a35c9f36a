package app.effects;

import editor.models.Transition;

/**
 * Each invoke builds a fresh nf.f_2 bound to the Transition serializer.
 */
public final class SecondaryStateFactory implements kotlin.jvm.functions.Function0 {

    @Override
    public final Object invoke() {
        return new nf.f_2(Transition.Serializer.INSTANCE);
    }
}
