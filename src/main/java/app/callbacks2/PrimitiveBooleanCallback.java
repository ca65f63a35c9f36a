/*
 * Wraps another Function1. It casts each argument to Boolean, passes it on, discards the wrapped
 * result and returns Unit.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrimitiveBooleanCallback implements Function1 {
   public final Function1 callback;

   public PrimitiveBooleanCallback(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object value) {
      Boolean flag = (Boolean)value;
      // A null argument fails here with NullPointerException, so the wrapped function never sees
      // null.
      flag.booleanValue();
      this.callback.invoke(flag);
      return Unit.INSTANCE;
   }
}
