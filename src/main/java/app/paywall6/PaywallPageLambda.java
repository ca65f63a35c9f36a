/*
 * Draws InAppOptionCard from app.paywall8 for one option, its selected flag and its click handler
 * each time it is invoked with a Composer. The constructor's int is dropped, so the flags are
 * always updateChangedFlags(1), and a null Integer argument throws before the card is drawn.
 */
package app.paywall6;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.inapp.models.InAppOptionModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaywallPageLambda implements Function2 {
  public final InAppOptionModel option;
  public final boolean selected;
  public final Function0 onClick;

  public PaywallPageLambda(InAppOptionModel inAppOptionModel, boolean selected, Function0 function0, int i) {
    this.option = inAppOptionModel;
    this.selected = selected;
    this.onClick = function0;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).intValue();
    app.paywall8.InAppOptionCardKt.InAppOptionCard(this.option, this.selected, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
    return Unit.INSTANCE;
  }
}
