package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.bx2;
import yads.rd0;
import yads.wl2;

/**
 * Kinds 0 to 2 return the call's result; any other kind runs target as a Function0 and returns
 * Unit.
 */
public final class SwitchThunkG implements Function0 {
   public final int kind;
   public final Object target;

   public SwitchThunkG(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final Object invoke() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            return bx2.D0((bx2)target);
         case 1:
            return rd0.h((rd0)target);
         case 2:
            return wl2.a((wl2)target);
         default:
            ((Function0)target).invoke();
            return Unit.INSTANCE;
      }
   }
}
