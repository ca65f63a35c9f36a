package app.dispatch;

// import com.google.firebase.ai.common.APIController; (SDK internal, not in the build)

import editor.models.EffectLayer;


import kotlin.jvm.functions.Function1;

// import yads.d71; (SDK internal, not in the build)
// import yads.ik1; (SDK internal, not in the build)

/**
 * Types 1 and 3 require a String input; type 2 requires an EffectLayer and reads its zoom
 * parameter.
 */
public final class StringMapper3 implements Function1 {
    public final int type;

    public StringMapper3(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // return d71.f(obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return ik1.a((String) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 2:
                return ((EffectLayer) obj).getParameters().get("zoom");
            default:
                // return APIController.d((String) obj);
                throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
        }
    }
}
