package app.dispatch;

// import com.inmobi.media.Rk; (SDK internal, not in the build)
// import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.material.SnackbarData;

// import yads.am2; (SDK internal, not in the build)
// import yads.dm2; (SDK internal, not in the build)

/**
 * Runs one action chosen by kind; any kind outside 0 to 4 takes the dismiss branch, so target's
 * type must match kind.
 */
public final class SwitchThunkA implements Function0 {
   public final int kind;
   public final Object target;

   public SwitchThunkA(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final Object invoke() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            // return am2.y((am2)target);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         case 1:
            // return dm2.a((dm2)target);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         case 2:
            ((Function0)target).invoke();
            // Returns Unit so a void action still yields a result.
            return Unit.INSTANCE;
         case 3:
            // return Rk.d((Rk)target);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         case 4:
            // return HandleInvocationsFromAdViewer.M((HandleInvocationsFromAdViewer)target);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         default:
            ((SnackbarData)target).dismiss();
            // Reports true after dismissing.
            return Boolean.valueOf(true);
      }
   }
}
