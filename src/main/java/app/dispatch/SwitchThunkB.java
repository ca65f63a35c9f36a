package app.dispatch;

// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import app.imageeditor.BrushTool;

// import yads.bx2; (SDK internal, not in the build)

/**
 * Kinds 0 to 2 have explicit branches; any other kind treats target as a ServicesRegistry.
 */
public final class SwitchThunkB implements Function0 {
   public final int kind;
   public final Object target;

   public SwitchThunkB(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final Object invoke() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            // return bx2.H((bx2)target);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         case 1:
            ((Function1)target).invoke(BrushTool.BRUSH);
            return Unit.INSTANCE;
         case 2:
            ((MutableState)target).setValue(false);
            return Unit.INSTANCE;
         default:
            // return ServiceProvider.w1((ServicesRegistry)target);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
      }
   }
}
