/*
 * Zero-argument function dispatching on type. Type 0 runs a selector updater's action and returns
 * true. Type 3 runs an onboarding node's next-click callback and returns Unit. The remaining types
 * cast the target and return what a static helper or provider method gives for it.
 */
package app.functions;

import app.onboarding.VideoOnboardingNode;
import app.providers.DependencyProvider;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.bx2;
import yads.nq5;

public final class ServiceCallFunction implements Function0 {

  public final int type;
  public final Object target;

  public ServiceCallFunction(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    int type = this.type;
    Object obj = this.target;
    switch (type) {
      case 0:
        ((OptionSelectorUpdater) obj).onAction.invoke();
        // Type 0 returns Boolean.TRUE whatever the action does.
        return Boolean.TRUE;
      case 1:
        return bx2.T0((bx2) obj);
      case 2:
        return nq5.b((nq5) obj);
      case 3:
        ((VideoOnboardingNode) obj).onNextClick.invoke();
        return Unit.INSTANCE;
      case 4:
        return DependencyProvider.provide((DependencyProvider) obj);
      default:
        return ServiceProvider.I((ServicesRegistry) obj);
    }
  }
}
