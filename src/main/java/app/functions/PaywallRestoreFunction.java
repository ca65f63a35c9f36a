package app.functions;

import analytics.events.PurchaseAnalytics;

import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.appopen.AppOpenFailsPaywallActivity;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * Logs a restore event, so the target must be an AppOpenFailsPaywallActivity. (Its other types
 * were ad SDK callbacks that the shrinker merged into this class.)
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
    Object obj = this.target;
    switch (type) {
      default:
        // The event carries the activity's placement and paywall type with fixed action labels.
        PurchaseAnalytics.logPurchaseEvent(((AppOpenFailsPaywallActivity) obj).placement, ((AppOpenFailsPaywallActivity) obj).paywallType, "restore_payments", "restoring");
        return Unit.INSTANCE;
    }
  }
}
