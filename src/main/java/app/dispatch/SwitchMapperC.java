/*
 * A one-argument Kotlin function keyed by kind; for any kind other than 0, it unboxes the argument
 * as a Boolean, discards it, and returns Unit.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// import yads.s51; (SDK internal, not in the build)

public final class SwitchMapperC implements Function1 {
   public final int kind;

   public SwitchMapperC(int kind) {
      this.kind = kind;
   }

   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            // return s51.a((String)value);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         // A non-Boolean argument throws ClassCastException and null throws NullPointerException
         // here, so the cast acts as a type check.
         default:
            ((Boolean)value).booleanValue();
            return Unit.INSTANCE;
      }
   }
}
