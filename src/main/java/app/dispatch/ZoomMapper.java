package app.dispatch;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;

// import yads.a21; (SDK internal, not in the build)
// import yads.zy3; (SDK internal, not in the build)

public final class ZoomMapper implements Function1 {
    public final int kind;

    public ZoomMapper(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // return a21.a(obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return zy3.a((Number) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // Returns null when the layer has no zoom value; no default is substituted here.
                return ((EffectLayer) obj).getParameters().get("zoom");
        }
    }
}
