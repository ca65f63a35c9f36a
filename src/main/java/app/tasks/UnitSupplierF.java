/*
 * Implements a Kotlin no-argument function whose work is picked by a selector fixed at
 * construction.
 */
package app.tasks;

// import com.inmobi.media.Zg; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.purchase.SubscriptionManager;

public final class UnitSupplierF implements Function0 {
    public final int switching_field;

    public UnitSupplierF(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // return Zg.c();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // Every non-zero selector asks SubscriptionManager to fetch offerings and then
                // returns Unit, so callers get no value from the fetch.
                SubscriptionManager.fetchOfferings();
                return Unit.INSTANCE;
        }
    }
}
