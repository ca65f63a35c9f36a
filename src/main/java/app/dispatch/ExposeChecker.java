/*
 * Answers a query on invoke, chosen by type: code 0 delegates to ul2.e, and any other code checks
 * an ExposeTarget.
 */
package app.dispatch;

import exposure.ExposeTarget;

import kotlin.jvm.functions.Function0;

import yads.ul2;

public final class ExposeChecker implements Function0 {
    public final int type;
    public final Object target;

    public ExposeChecker(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ul2.e((ul2) this.target);
            default:
                ExposeTarget exposeTarget = (ExposeTarget) this.target;
                // A null target yields false without calling anything. Otherwise a fresh
                // ValueSupplier5 with type 2 computes the Boolean.
                return Boolean.valueOf(exposeTarget != null ? ((Boolean) new ValueSupplier5(exposeTarget, 2).invoke()).booleanValue() : false);
        }
    }
}
