package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.q0_2;

import yads.sr5;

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
            return sr5.a((com.yandex.mobile.ads.retailmedia.i_2)this.first, (sr5)this.second);
         default:
            Function2 callback = (Function2)this.first;
            q0_2 state = (q0_2)this.second;
            // Always passes false, with the state's int read at invoke time rather than at
            // construction.
            callback.invoke(false, state.getIntValue());
            return Unit.INSTANCE;
      }
   }
}
