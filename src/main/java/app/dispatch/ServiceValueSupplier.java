package app.dispatch;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import java.util.List;

import kotlin.jvm.functions.Function0;

import yads.bx2;
import yads.rd0;

/**
 * Picks a call by caseIndex and casts target to match it. Case 2 returns the list size boxed as an
 * Integer.
 */
public final class ServiceValueSupplier implements Function0 {
    public final int caseIndex;
    public final Object target;

    public ServiceValueSupplier(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return bx2.J0((bx2) target);
            case 1:
                return rd0.a((rd0) target);
            case 2:
                return ((List) target).size();
            // Every index other than 0 to 2 lands here.
            default:
                return ServiceProvider.y1((ServicesRegistry) target);
        }
    }
}
