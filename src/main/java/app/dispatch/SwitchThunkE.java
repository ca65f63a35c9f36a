/*
 * A zero-argument supplier: kind 0 returns am2.i(target) and any other kind returns Rk.f(target).
 * The target must match the chosen branch's cast, or invoke throws ClassCastException.
 */
package app.dispatch;

import com.inmobi.media.Rk;

import kotlin.jvm.functions.Function0;

import yads.am2;

public final class SwitchThunkE implements Function0 {
   public final int kind;
   public final Object target;

   public SwitchThunkE(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final Object invoke() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            return am2.i((am2)target);
         default:
            return Rk.f((Rk)target);
      }
   }
}
