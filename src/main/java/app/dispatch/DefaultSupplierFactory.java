package app.dispatch;

import editor.models.JsonMapSerializer;
import editor.models.ParamRangeModel;

import com.google.firebase.ai.type.Schema;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.jvm.functions.Function0;

import yads.u23;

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
                return u23.a();
            case 1: {
                nf.T0_2 keySerializer = nf.T0_2.a;
                ParamRangeModel.Serializer valueSerializer = ParamRangeModel.Serializer.INSTANCE;
                // Each invoke builds a new JsonMapSerializer whose values use the ParamRangeModel
                // serializer.
                return new JsonMapSerializer<>(valueSerializer);
            }
            case 2:
                return Schema.InternalJsonNonNull.c();
            case 3:
                return IronSourceThreadManager.v();
            default:
                return HandleInvocationsFromAdViewer.H();
        }
    }
}
