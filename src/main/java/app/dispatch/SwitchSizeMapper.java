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
            // case 0: return yads.dl1.h(invokeArg);
            case 0: throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // case 1: return yads.jo.a((yads.z84) invokeArg);
            case 1: throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // Kinds 2 and above read size; a value that is not a Float throws ClassCastException.
            default: return ((EffectLayer) invokeArg).getParameters().get("size");
        }
    }
}
