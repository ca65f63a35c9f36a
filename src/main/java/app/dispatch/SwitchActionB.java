/*
 * A zero-argument Kotlin action whose kind picks the body. For any kind other than 0, first is a
 * Function2 and second a MutableIntState, and the action calls the function with false and the
 * state's current int, then returns Unit.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableIntState;

// import yads.sr5; (SDK internal, not in the build)

public final class SwitchActionB implements Function0 {
   public final int kind;
   public final Object first;
   public final Object second;

   public SwitchActionB(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // Kind 0 passes first and second straight to sr5.a.
            // return sr5.a((com.yandex.mobile.ads.retailmedia.i_2)this.first, (sr5)this.second);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         default:
            Function2 callback = (Function2)this.first;
            // The int is read when invoke runs, not at construction, so later writes to the state
            // are seen.
            MutableIntState state = (MutableIntState)this.second;
            // false and the int are autoboxed to Boolean and Integer for the generic invoke.
            callback.invoke(false, state.getIntValue());
            return Unit.INSTANCE;
      }
   }
}
