package app.paywall6;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Draws SwitchItemRow for the given state and handler; the constructor's int is not kept, so
 * updateChangedFlags always gets 55.
 */
public final class ToggleHeaderLambda implements Function2 {
  public final MutableState state;
  public final Function1 onChange;

  public ToggleHeaderLambda(int i, MutableState state, Function1 function1) {
    this.state = state;
    this.onChange = function1;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).intValue();
    SwitchComponentsKt.SwitchItemRow(this.state, this.onChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(55));
    return Unit.INSTANCE;
  }
}
