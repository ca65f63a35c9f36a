package app.dispatch;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import coroutines.Dispatchers;
import engine.ClientEngineBase;
import onboarding.OnboardingNode;
import scheduling.DefaultScheduler;
import scheduling.IoScheduler;
import yads.bx2;

public final class ServiceThunk2 implements Function0 {
    public final int kind;
    public final Object target;

    public ServiceThunk2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The kind picks both the call and the cast of target. Kind 1 needs an OnboardingNode, and
        // the default kind needs a ClientEngineBase.
        return switch (this.kind) {
            case 0 -> bx2.y1((bx2) this.target);
            case 1 -> ServiceThunk2.fireNextClick((OnboardingNode) this.target);
            case 2 -> ServiceProvider.p2((ServicesRegistry) this.target);
            default -> ServiceThunk2.ioDispatcher((ClientEngineBase) this.target);
        };
    }

    /**
     * The callback's return value is dropped, and Unit is returned.
     */
    private static Unit fireNextClick(OnboardingNode node) {
        node.onNextClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * getClass() makes a null config throw NullPointerException. Otherwise the result is always
     * IoScheduler.INSTANCE.
     */
    private static Object ioDispatcher(ClientEngineBase engine) {
        engine.getConfig().getClass();
        DefaultScheduler defaultScheduler = Dispatchers.DEFAULT;
        return IoScheduler.INSTANCE;
    }
}
