/*
 * Holds a paywall config, an enabled flag and three handlers, and draws ComposePaywallScreen with
 * them on the Composer it is given each time it is invoked. The changed flags are always
 * updateChangedFlags(1), whatever the Integer argument holds.
 */
package app.paywall6;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.inapp.models.PaywallMainConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PaywallDialogLambda implements Function2 {
  public final PaywallMainConfig config;
  public final boolean enabled;
  public final Function1 onChange;
  public final Function0 onClick;
  public final Function3 onAction;

  /**
   * The trailing int is accepted but not kept, so nothing the caller passes here reaches the flags
   * used in invoke.
   */
  public PaywallDialogLambda(PaywallMainConfig paywallMainConfig, boolean enabled, Function1 function1, Function0 function0, Function3 function3, int i) {
    this.config = paywallMainConfig;
    this.enabled = enabled;
    this.onChange = function1;
    this.onClick = function0;
    this.onAction = function3;
  }

  /**
   * The first argument must be an Composer and the second a non-null Integer, or the cast or unboxing
   * throws.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).intValue();
    ComposePaywallScreenKt.ComposePaywallScreen(this.config, this.enabled, this.onChange, this.onClick, this.onAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
    return Unit.INSTANCE;
  }
}
