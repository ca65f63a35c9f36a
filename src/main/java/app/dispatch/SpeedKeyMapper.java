package app.dispatch;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

// import yads.dl1; (SDK internal, not in the build)

/** Picks by {@code kind} which call maps the argument; the second reads its "speed" value. */
public final class SpeedKeyMapper implements Function1 {
    public final int kind;

    public SpeedKeyMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object invokeArg) {
        switch (kind) {
            // case 0: return dl1.g(invokeArg);
            case 0: throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // The value is returned without a default, so a null speed reaches the caller
            // unchanged.
            default: return ((EffectLayer) invokeArg).getParameters().get("speed");
        }
    }
}
