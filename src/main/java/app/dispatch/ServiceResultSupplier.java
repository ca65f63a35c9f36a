/*
 * Function0 that returns bx2.i2 on the target for case 0, and xq5.a on it for any other index.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.bx2;
import yads.xq5;

public final class ServiceResultSupplier implements Function0 {
    public final int caseIndex;
    public final Object target;

    public ServiceResultSupplier(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target's class must match the chosen case, or the cast fails when invoke runs.
        switch (caseIndex) {
            case 0:
                return bx2.i2((bx2) target);
            default:
                return xq5.a((xq5) target);
        }
    }
}
