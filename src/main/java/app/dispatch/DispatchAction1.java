package app.dispatch;

import androidx.compose.runtime.s0_2;

import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.jvm.functions.Function0;

import yads.am2;
import yads.po0;

/**
 * Zero-argument action chosen by kind. The target must match the cast made by the chosen case.
 */
public final class DispatchAction1 implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchAction1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return am2.d((am2) target);
            case 1:
                return po0.m((po0) target);
            case 2:
                ((s0_2) target).setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            default:
                return HandleInvocationsFromAdViewer.b((AdObject) target);
        }
    }
}
