package app.dispatch;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

/** Picks by {@code kind} which call maps the argument; the last reads its "size" value. */
public final class SwitchSizeMapper implements Function1 {
    public final int kind;

    public SwitchSizeMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object invokeArg) {
        switch (kind) {
            case 0: return yads.dl1.h(invokeArg);
            case 1: return yads.jo.a((yads.z84) invokeArg);
            // Kinds 2 and above read size; a value that is not a Float throws ClassCastException.
            default: return (java.lang.Float) B.a_2.c((EffectLayer) invokeArg, "it", "size");
        }
    }
}
