package app.norrilin.ui;

import Re.Z_2;

import app.purchase.SubscriptionManager;

import com.inmobi.media.am;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind picks the result. 0 starts SubscriptionManager.fetchOfferings and returns Unit, 1 returns
 * Ze.b_2.e, and any other value returns am.a().
 */
public final class DefaultProvider implements Function0 {
    public final int kind;

    public DefaultProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SubscriptionManager.fetchOfferings();
                return Unit.INSTANCE;
            case 1:
                Ze.c_2 dispatcher = Z_2.a;
                return Ze.b_2.e;
            default:
                return am.a();
        }
    }
}
