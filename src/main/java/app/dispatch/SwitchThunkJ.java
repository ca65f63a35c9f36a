/*
 * A zero-argument supplier that forwards target to one static accessor chosen by kind: 0 calls
 * am2.B, 1 calls dm2.g, and anything else calls Rk.g. It returns the accessor's result as it is.
 */
package app.dispatch;

import com.inmobi.media.Rk;

import kotlin.jvm.functions.Function0;

import yads.am2;
import yads.dm2;

public final class SwitchThunkJ implements Function0 {
   public final int kind;
   public final Object target;

   public SwitchThunkJ(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final Object invoke() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            return am2.B((am2)target);
         case 1:
            return dm2.g((dm2)target);
         default:
            return Rk.g((Rk)target);
      }
   }
}
