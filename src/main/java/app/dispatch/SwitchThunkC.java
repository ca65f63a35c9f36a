package app.dispatch;

import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.EffectsViewModel;
// import com.unity3d.services.core.di.ServiceProvider; (SDK internal, not in the build)
// import com.unity3d.services.core.di.ServicesRegistry; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.bx2; (SDK internal, not in the build)
// import yads.fm2; (SDK internal, not in the build)
// import yads.rd0; (SDK internal, not in the build)
// import yads.wl2; (SDK internal, not in the build)

/**
 * Kinds 0 to 5 have explicit branches; any other kind resolves a service from target as a
 * ServicesRegistry.
 */
public final class SwitchThunkC implements Function0 {
   public final int kind;
   public final Object target;

   public SwitchThunkC(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final Object invoke() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            // return bx2.B0((bx2)target);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         case 1:
            // return fm2.h((fm2)target);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         case 2:
            // return rd0.d((rd0)target);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         case 3:
            // return wl2.f((wl2)target);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
         case 4:
            ((EffectsViewModel)target).loadMoreEffects();
            return Unit.INSTANCE;
         case 5:
            ((Function0)target).invoke();
            // Runs the wrapped action and hides its result behind Unit.
            return Unit.INSTANCE;
         default:
            // return ServiceProvider.n0((ServicesRegistry)target);
            throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
      }
   }
}
