/*
 * Function0 that returns the result of one static call chosen by caseIndex, each taking target
 * cast to its own class. It calls jl2.f, po0.u, Zb_2.M, or HandleInvocationsFromAdViewer.h for any
 * index above 2.
 */
package app.dispatch;

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.jvm.functions.Function0;

import yads.jl2;
import yads.po0;

public final class SdkInvocationSupplier implements Function0 {
    public final int caseIndex;
    public final Object target;

    public SdkInvocationSupplier(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // caseIndex and target must be set as a matching pair; a mismatch shows up only as a
        // ClassCastException at invoke time.
        switch (caseIndex) {
            case 0:
                return jl2.f((jl2) target);
            case 1:
                return po0.u((po0) target);
            case 2:
                return com.ironsource.Zb_2.M((com.ironsource.Zb_2) target);
            default:
                return HandleInvocationsFromAdViewer.h((HandleInvocationsFromAdViewer) target);
        }
    }
}
