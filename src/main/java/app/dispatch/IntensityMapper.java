package app.dispatch;

import kotlin.jvm.functions.Function1;

import editor.models.EffectLayer;
// import yads.k51; (SDK internal, not in the build)
// import yads.uh; (SDK internal, not in the build)

public final class IntensityMapper implements Function1 {
    public final int kind;

    public IntensityMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object singleIn) {
        // Kinds 0 and 1 delegate. Any other kind treats the input as an EffectLayer.
        return switch (this.kind) {
            // case 0 -> k51.a(singleIn);
            case 0 -> throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // case 1 -> uh.a(singleIn);
            case 1 -> throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default -> IntensityMapper.intensityOf((EffectLayer) singleIn);
        };
    }

    /**
     * A layer without an intensity parameter yields 1.0 instead of null.
     */
    private static float intensityOf(EffectLayer layer) {
        Float f = layer.getParameters().get("intensity");
        return f != null ? f : 1.0f;
    }
}
