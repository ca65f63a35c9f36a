package app.dispatch;

import animation.Interpolator;

import editor.models.EffectLayer;

import effects.EffectDefaults;

import kotlin.jvm.functions.Function1;

import yads.ad1;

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
                intensity = ad1.a(p1);
                break;
            case 1:
                Float value = (Float) Interpolator.get((EffectLayer)p1, "it", "intensity");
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
                float scale;
                scale = EffectDefaults.SCALE;
                // The default mode ignores p1 and always returns TRUE.
                intensity = Boolean.TRUE;
        }
        return intensity;
    }
}
