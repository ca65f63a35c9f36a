package app.dispatch;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

// import yads.k61; (SDK internal, not in the build)
// import yads.ui1; (SDK internal, not in the build)

public final class IntensityMapper2 implements Function1 {
    public final int kind;

    public IntensityMapper2(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // return k61.a((String) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return ui1.a(obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                Float b = ((EffectLayer) obj).getParameters().get("intensity");
                // A missing intensity defaults to 0.1f, so this branch never returns null.
                return Float.valueOf(b != null ? b.floatValue() : 0.1f);
        }
    }
}
