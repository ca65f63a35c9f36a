/*
 * Callback chosen by kind: kinds 0 and 2 throw UnsupportedOperationException, kind 1 fires an
 * onboarding node's next-click action, and any other kind yields the shared IO dispatcher for an
 * HTTP client engine.
 */
package app.dispatch;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import io.ktor.client.engine.HttpClientEngineBase;
import onboarding.OnboardingNode;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
// import yads.bx2; (SDK internal, not in the build)

public final class ServiceThunk2 implements Function0 {
    public final int kind;
    public final Object target;

    public ServiceThunk2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            // case 0 -> bx2.y1((bx2) this.target);
            case 0 -> throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1 -> ServiceThunk2.fireNextClick((OnboardingNode) this.target);
            // case 2 -> ServiceProvider.p2((ServicesRegistry) this.target);
            case 2 -> throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default -> ServiceThunk2.ioDispatcher((HttpClientEngineBase) this.target);
        };
    }

    private static Unit fireNextClick(OnboardingNode node) {
        // Invokes whatever callback the node holds at this moment and returns Unit instead of that
        // callback's result.
        node.getOnNextClick().invoke();
        return Unit.INSTANCE;
    }

    private static Object ioDispatcher(HttpClientEngineBase engine) {
        // getClass on the config throws NullPointerException when getConfig returns null, so a
        // missing config fails before any dispatcher is returned.
        engine.getConfig().getClass();
        DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;
        // Every engine gets the same DefaultIoScheduler singleton; the DefaultScheduler read above
        // does not change the result.
        return DefaultIoScheduler.INSTANCE;
    }
}
