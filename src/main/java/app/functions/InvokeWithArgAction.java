package app.functions;

import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.appopen.AppOpenFailsPaywallActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Finishes the paywall activity. (Its other types were ad SDK callbacks and a state reset that the
 * shrinker merged into this class.)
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
    Object obj = this.target;
    switch (type) {
      default:
        int defaultValue = AppOpenFailsPaywallActivity.DEFAULT_VALUE;
        ((AppOpenFailsPaywallActivity) obj).finish();
        break;
    }
    return Unit.INSTANCE;
  }
}
