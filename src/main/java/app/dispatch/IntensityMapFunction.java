package app.dispatch;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

// import yads.ad1; (SDK internal, not in the build)

public final class IntensityMapFunction implements Function1 {
    public final int mode;

    public IntensityMapFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p1) {
        Object intensity;
        switch (mode) {
            case 0:
                // intensity = ad1.a(p1);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                Float value = ((EffectLayer) p1).getParameters().get("intensity");
                // A missing intensity maps to 0.0f, so this mode never returns null.
                if (value != null) {
                    intensity = value;
                } else {
                    intensity = 0.0f;
                }
                break;
            case 2:
                ((Integer)p1).intValue();
                intensity = p1;
                break;
            default:
                // float scale;
                // scale = EffectDefaults.SCALE; (a static read the decompiler left; no such field)
                // The default mode ignores p1 and always returns TRUE.
                intensity = Boolean.TRUE;
        }
        return intensity;
    }
}
