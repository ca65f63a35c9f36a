package app.functions;

import analytics.events.PurchaseAnalytics;

import com.inmobi.media.Ed_2;
import com.inmobi.media.vf_2;
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.appopen.AppOpenFailsPaywallActivity;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.yo0;

/**
 * Type selects the branch. Any value above 5 logs a restore event, so the target must then be an
 * AppOpenFailsPaywallActivity.
 */
public final class PaywallRestoreFunction implements Function0 {

  public final int type;
  public final Object target;

  public PaywallRestoreFunction(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    int type = this.type;
    Object obj = this.target;
    switch (type) {
      case 0:
        return new Offset(((ResetStateCallback) obj).position);
      case 1:
        return yo0.f((yo0) obj);
      case 2:
        ((androidx.compose.runtime.s0_2) obj).setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      case 3:
        return Ed_2.a((Ed_2) obj);
      case 4:
        return vf_2.f((vf_2) obj);
      case 5:
        return ServiceProvider.E1((ServicesRegistry) obj);
      default:
        // The event carries the activity's placement and paywall type with fixed action labels.
        PurchaseAnalytics.logPurchaseEvent(((AppOpenFailsPaywallActivity) obj).placement, ((AppOpenFailsPaywallActivity) obj).paywallType, "restore_payments", "restoring");
        return Unit.INSTANCE;
    }
  }
}
