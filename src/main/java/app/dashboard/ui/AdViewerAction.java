package app.dashboard.ui;

import com.inmobi.media.Rk;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.jvm.functions.Function0;

import yads.am2;

/**
 * kind picks the branch, and target must have the type that branch casts to. Every kind other than
 * 0 to 2 is treated as HandleInvocationsFromAdViewer.
 */
public final class AdViewerAction implements Function0 {
    public final int kind;
    public final Object target;

    public AdViewerAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return ((M.c0_2) target).i();
            case 1:
                return am2.F((am2) target);
            case 2:
                return Rk.e((Rk) target);
            default:
                return HandleInvocationsFromAdViewer.D((HandleInvocationsFromAdViewer) target);
        }
    }
}
