/*
 * Draws IconLabelRowKt.drawRow for one stored int when invoked with a Composer. The constructor's
 * second int is not kept, so the flags are always updateChangedFlags(1), and the Integer argument
 * is only unboxed.
 */
package app.paywall6;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaywallLambda implements Function2 {
  public final int value;

  public PaywallLambda(int value, int i) {
    this.value = value;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).intValue();
    IconLabelRowKt.drawRow(this.value, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
    return Unit.INSTANCE;
  }
}
