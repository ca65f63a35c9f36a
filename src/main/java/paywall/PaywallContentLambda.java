/*
 * Function2 that calls SelectionScreenKtKt.SelectionContent again with the captured config,
 * enabled flag, selected index and the select, dismiss and purchase callbacks on the given
 * composer.
 */
package paywall;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.inapp.models.PaywallMainConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PaywallContentLambda implements Function2 {
  public final PaywallMainConfig config;
  public final boolean enabled;
  public final int selectedIndex;
  public final Function1 onSelect;
  public final Function0 onDismiss;
  public final Function3 onPurchase;

  public PaywallContentLambda(PaywallMainConfig config, boolean enabled, int selectedIndex, Function1 onSelect,
      Function0 onDismiss, Function3 onPurchase, int flags) {
    this.config = config;
    this.enabled = enabled;
    this.selectedIndex = selectedIndex;
    this.onSelect = onSelect;
    this.onDismiss = onDismiss;
    this.onPurchase = onPurchase;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
    // The six captured values go through in constructor order. The constructor's flags argument is
    // not stored, and updateChangedFlags always receives 1.
    SelectionScreenKtKt.SelectionContent(this.config, this.enabled, this.selectedIndex, this.onSelect, this.onDismiss,
        this.onPurchase, composer, changed);
    return Unit.INSTANCE;
  }
}
