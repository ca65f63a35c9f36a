package app.dispatch;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)

/**
 * Kinds 0 and 1 return the call's result; every other kind runs target as a Function0 and returns
 * Unit.
 */
public final class SwitchThunkD implements Function0 {
   public final int kind;
   public final Object target;

   public SwitchThunkD(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final Object invoke() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            // return bx2.a2((bx2)target);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         case 1:
            // return ServiceProvider.P1((ServicesRegistry)target);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         default:
            ((Function0)target).invoke();
            return Unit.INSTANCE;
      }
   }
}
