/*
 * Adapts a one-argument Kotlin function call to RewardedAdLoadCallback2. It casts the argument to
 * Boolean, forwards it, and returns Unit.
 */
package app.callbacks2;

import app.compress.RewardedAdLoadCallback2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoxedBooleanCallback implements Function1 {
   public final RewardedAdLoadCallback2 callback;

   public BoxedBooleanCallback(RewardedAdLoadCallback2 callback) {
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object value) {
      Boolean flag = (Boolean)value;
      // Unboxing makes a null argument throw NullPointerException before the callback is reached.
      flag.booleanValue();
      this.callback.invoke(flag);
      return Unit.INSTANCE;
   }
}
