package app.norrilin.ui;


import app.purchase.SubscriptionManager;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind picks the result. 0 starts SubscriptionManager.fetchOfferings and returns Unit, 1 returns
 * Dispatchers.IO, and any other value the ad SDK's am.a() (that SDK is not in the build).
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
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                return kotlinx.coroutines.Dispatchers.getIO();
            default:
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
