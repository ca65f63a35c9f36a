package app.dispatch;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

// import yads.eg1; (SDK internal, not in the build)

/** Picks by {@code kind} which call maps the argument; the second reads its "speed" value, 1 if unset. */
public final class SpeedOrDefaultMapper implements Function1 {
    public final int kind;

    public SpeedOrDefaultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object invokeArg) {
        switch (kind) {
            // case 0: return eg1.b(invokeArg);
            case 0: throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default: {
                java.lang.Float speed = ((EffectLayer) invokeArg).getParameters().get("speed");
                // A missing speed falls back to 1.0, so a layer without one reads as 1.0 rather
                // than null.
                return speed != null ? speed.floatValue() : 1.0f;
            }
        }
    }
}
