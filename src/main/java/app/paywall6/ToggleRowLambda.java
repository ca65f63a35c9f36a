package app.paywall6;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Draws SmallSwitchControl with the given state and handler; the constructor's int is not kept, so
 * updateChangedFlags always gets 7.
 */
public final class ToggleRowLambda implements Function2 {
  public final MutableState state;
  public final Function1 onChange;

  public ToggleRowLambda(int i, MutableState state, Function1 function1) {
    this.state = state;
    this.onChange = function1;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).intValue();
    SwitchComponentsKt.SmallSwitchControl(this.state, this.onChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
    return Unit.INSTANCE;
  }
}
