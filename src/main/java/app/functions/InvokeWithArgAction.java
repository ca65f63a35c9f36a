package app.functions;

import com.inmobi.media.Ed_2;
import com.inmobi.media.vf_2;
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.appopen.AppOpenFailsPaywallActivity;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Type 0 resets state, types 1 to 3 delegate, and any other type finishes the paywall activity.
 * Only the delegating cases return something other than Unit.
 */
public final class InvokeWithArgAction implements Function0 {

  public final int type;
  public final Object target;

  public InvokeWithArgAction(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    int type = this.type;
    Object obj = this.target;
    switch (type) {
      case 0:
        ((ResetStateCallback) obj).resetState();
        break;
      case 1:
        return Ed_2.b((Ed_2) obj);
      case 2:
        return vf_2.a((vf_2) obj);
      case 3:
        return ServiceProvider.e0((ServicesRegistry) obj);
      default:
        int defaultValue = AppOpenFailsPaywallActivity.DEFAULT_VALUE;
        ((AppOpenFailsPaywallActivity) obj).finish();
        break;
    }
    return Unit.INSTANCE;
  }
}
