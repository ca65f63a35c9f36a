package app.tasks;

import com.inmobi.media.zd_2;
import com.unity3d.services.core.di.ServiceProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.purchase.SubscriptionManager;

/**
 * Holds no target. Case 0 returns zd_2.d(), case 1 does nothing, case 2 returns
 * ServiceProvider.f2(), and anything else fetches offerings.
 */
public final class MultiSupplierB implements Function0 {
    public final int switching_field;

    public MultiSupplierB(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return zd_2.d();
            case 1:
                return Unit.INSTANCE;
            case 2:
                return ServiceProvider.f2();
            default:
                SubscriptionManager.fetchOfferings();
                return Unit.INSTANCE;
        }
    }
}
