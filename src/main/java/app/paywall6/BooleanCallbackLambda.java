/*
 * Forwards a Boolean to the wrapped callback and returns Unit. A null or non-Boolean argument
 * throws in the cast or unboxing before the callback runs.
 */
package app.paywall6;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackLambda implements Function1 {
  public final Function1 callback;

  public BooleanCallbackLambda(Function1 function1) {
    this.callback = function1;
  }

  @Override
  public final Object invoke(Object obj) {
    Boolean value = (Boolean) obj;
    value.booleanValue();
    this.callback.invoke(value);
    return Unit.INSTANCE;
  }
}
