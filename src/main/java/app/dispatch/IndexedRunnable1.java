/*
 * Runs a deferred call chosen by kind: kind 0 calls b on the target, and any other kind passes the
 * target as a function to a static purchases helper.
 */
package app.dispatch;

import com.revenuecat.purchases.PurchasesOrchestrator;

import kotlin.jvm.functions.Function0;

import yads.zd4;

public final class IndexedRunnable1 implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((zd4) target).b();
                return;
            default:
                PurchasesOrchestrator.b((Function0) target);
                return;
        }
    }
}
