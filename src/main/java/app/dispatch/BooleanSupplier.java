package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.y81;

/**
 * Holds no target. Index 0 uses y81.a and every other index the Boolean.FALSE call.
 */
public final class BooleanSupplier implements Function0 {
    public final int caseIndex;

    public BooleanSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return y81.a();
            default:
                return androidx.compose.runtime.A1_2.h(Boolean.FALSE);
        }
    }
}
