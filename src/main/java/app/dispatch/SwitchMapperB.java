/*
 * A one-argument Kotlin function keyed by kind. For any kind other than 0, target is a Function0
 * that runs on each call whatever the Boolean argument is, and Unit is returned.
 */
package app.dispatch;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// import yads.g05; (SDK internal, not in the build)

public final class SwitchMapperB implements Function1 {
   public final int kind;
   public final Object target;

   public SwitchMapperB(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final Object invoke(Object value) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            // return g05.a((TextView)target, ((Integer)value).intValue());
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         default:
            // The value is unboxed but never tested, so true and false both run the action, while
            // a null value throws NullPointerException before it.
            Function0 action = (Function0)target;
            ((Boolean)value).booleanValue();
            action.invoke();
            return Unit.INSTANCE;
      }
   }
}
