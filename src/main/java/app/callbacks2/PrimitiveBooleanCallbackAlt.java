/*
 * Behaves the same as PrimitiveBooleanCallback: it casts the argument to Boolean, forwards it to
 * the wrapped Function1, and returns Unit.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrimitiveBooleanCallbackAlt implements Function1 {
   public final Function1 callback;

   public PrimitiveBooleanCallbackAlt(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object value) {
      Boolean flag = (Boolean)value;
      // Unboxing rejects null with NullPointerException.
      flag.booleanValue();
      this.callback.invoke(flag);
      return Unit.INSTANCE;
   }
}
