/*
 * Draws SwitchItemRowAction from a shared MutableState and change handler when invoked with a
 * Composer. The constructor's leading int is not kept, so the flags are always
 * updateChangedFlags(55), whatever the caller passed.
 */
package app.paywall6;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchSectionLambda implements Function2 {
  public final MutableState state;
  public final Function1 onChange;

  public SwitchSectionLambda(int i, MutableState state, Function1 function1) {
    this.state = state;
    this.onChange = function1;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).intValue();
    SwitchComponentsKt.SwitchItemRowAction(this.state, this.onChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(55));
    return Unit.INSTANCE;
  }
}
