package app.dispatch;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.jvm.functions.Function1;

import editor.models.EffectLayer;


// import yads.qm1; (SDK internal, not in the build)

public final class DispatchFunction22 implements Function1 {
    public final int kind;

    public DispatchFunction22(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object source) {
        switch (kind) {
            case 0:
                // return qm1.a((String) source);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1: {
                Float size = ((EffectLayer) source).getParameters().get("size");
                // A missing size falls back to 0.006 instead of null, so this case always returns
                // a float.
                return size != null ? size.floatValue() : 0.006f;
            }
            default:
                // return ServiceProvider.x3((ServicesRegistry) source);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
