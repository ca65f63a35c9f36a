/*
 * Returns one of three values chosen by caseIndex: Unit for 0, whatever gm2.f() returns for 1, and
 * the result of ProviderDefaults.create() for any other index.
 */
package app.dashboard;

import app.providers.ProviderDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.gm2;

public final class ConstantOrProviderFunction0 implements Function0 {
    public final int caseIndex;

    public ConstantOrProviderFunction0(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        // Negative indexes also fall into the default branch.
        switch (caseIndex) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return gm2.f();
            default:
                return ProviderDefaults.create();
        }
    }
}
