package app.dispatch;

import editor.models.JsonMapSerializer;
import editor.models.ParamRangeModel;

// import com.google.firebase.ai.type.Schema; (SDK internal, not in the build)
// import com.ironsource.environment.thread.IronSourceThreadManager; (SDK internal, not in the build)
// import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer; (SDK internal, not in the build)

import kotlin.jvm.functions.Function0;

// import yads.u23; (SDK internal, not in the build)

/**
 * Holds no target. Indices 0 to 3 pick a case and any other index takes the default.
 */
public final class DefaultSupplierFactory implements Function0 {
    public final int caseIndex;

    public DefaultSupplierFactory(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                // return u23.a();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1: {
                kotlinx.serialization.internal.StringSerializer keySerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
                kotlinx.serialization.KSerializer<ParamRangeModel> valueSerializer = ParamRangeModel.Companion.serializer();
                // Each invoke builds a new JsonMapSerializer whose values use the ParamRangeModel
                // serializer.
                return new JsonMapSerializer<>(valueSerializer);
            }
            case 2:
                // return Schema.InternalJsonNonNull.c();
                throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
            case 3:
                // return IronSourceThreadManager.v();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // return HandleInvocationsFromAdViewer.H();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
