package app.editor.ui;

import androidx.compose.runtime.State;

// import com.unity3d.services.core.di.ServiceProvider; (ad SDK, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (ad SDK, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.yo0; (ad SDK, not in the build)

import state.FlagHolder;

public final class ResetFlagAction implements Function0 {
   public final int kind;
   public final Object target;

   public ResetFlagAction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      Object target = this.target;
      switch(this.kind) {
         case 0:
            ((FlagHolder)target).setEnabled(false);
            return Unit.INSTANCE;
         case 1:
            // return yo0.d((yo0)target);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         case 2:
            // return ServiceProvider.a3((ServicesRegistry)target);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         default:
            // The state must hold a Number. Any numeric type is narrowed or widened to long.
            return ((Number)((State)target).getValue()).longValue();
      }
   }
}
