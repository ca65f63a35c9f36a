/*
 * Setup supplier chosen by kind: 0 calls gp2.a, 1 returns DefaultProviders.get(), 2 returns
 * ServiceProvider.J0(), and any other kind starts an offerings fetch.
 */
package app.dispatch;

import com.unity3d.services.core.di.ServiceProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.gp2;

import providers.DefaultProviders;
import app.purchase.SubscriptionManager;

public final class SetupThunk implements Function0 {
    public final int kind;

    public SetupThunk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> gp2.a();
            case 1 -> DefaultProviders.get();
            case 2 -> ServiceProvider.J0();
            default -> SetupThunk.fetchOfferings();
        };
    }

    /**
     * Returns Unit once SubscriptionManager.fetchOfferings returns, not any result of the fetch.
     */
    private static Unit fetchOfferings() {
        SubscriptionManager.fetchOfferings();
        return Unit.INSTANCE;
    }
}
