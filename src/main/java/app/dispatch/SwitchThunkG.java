package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)
// import yads.rd0; (SDK internal, not in the build)
// import yads.wl2; (SDK internal, not in the build)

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
            // return bx2.D0((bx2)target);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         case 1:
            // return rd0.h((rd0)target);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         case 2:
            // return wl2.a((wl2)target);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         default:
            ((Function0)target).invoke();
            return Unit.INSTANCE;
      }
   }
}
