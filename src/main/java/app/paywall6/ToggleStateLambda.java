/*
 * Handles a Boolean change by first writing it into the shared MutableState and then passing the
 * same value to onChange, so the handler runs after state already holds it. A null argument throws
 * in the unboxing before either step runs.
 */
package app.paywall6;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleStateLambda implements Function1 {
  public final MutableState state;
  public final Function1 onChange;

  public ToggleStateLambda(MutableState state, Function1 function1) {
    this.state = state;
    this.onChange = function1;
  }

  @Override
  public final Object invoke(Object obj) {
    boolean booleanValue = ((Boolean) obj).booleanValue();
    this.state.setValue(Boolean.valueOf(booleanValue));
    this.onChange.invoke(Boolean.valueOf(booleanValue));
    return Unit.INSTANCE;
  }
}
