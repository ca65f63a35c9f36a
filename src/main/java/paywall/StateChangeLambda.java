/*
 * Function1 that takes a Boolean, stores it in the captured MutableState and then passes the same
 * value to onChange. The state is therefore already updated when onChange runs.
 */
package paywall;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateChangeLambda implements Function1 {
  public final MutableState state;
  public final Function1 onChange;

  public StateChangeLambda(MutableState state, Function1 onChange) {
    this.state = state;
    this.onChange = onChange;
  }

  @Override
  public final Object invoke(Object obj) {
    boolean checked = ((Boolean) obj).booleanValue();
    this.state.setValue(Boolean.valueOf(checked));
    this.onChange.invoke(Boolean.valueOf(checked));
    return Unit.INSTANCE;
  }
}
