/*
 * Chooses between two behaviours by kind. Kind 0 launches the owner's LaunchedBlock in the stored
 * scope with the UNDISPATCHED option and returns a new effect result. Any other kind forwards the
 * stored initializer, its Lead plan and the incoming Result to SingleFlightInitializer.a.
 */
package app.editor.ui;

import com.quarilin.ads.mediation.base.initialize.SingleFlightInitializer;
import com.quarilin.ads.mediation.base.initialize.SingleFlightInitializer.RunPlan.Lead;

import kotlin.jvm.functions.Function1;

public final class InitializerAction implements Function1 {
   public final int kind;
   public final Object first;
   public final Object second;

   public InitializerAction(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.kind) {
         case 0:
            Re.I_2 scope = (Re.I_2)this.first;
            AnimationOwner owner = (AnimationOwner)this.second;
            Re.h_2.c(scope, null, Re.K_2.UNDISPATCHED, new AnimationOwner$LaunchedBlock(owner, null), 1);
            return new AnimationOwner$EffectResult();
         default:
            // arg must be a SingleFlightInitializer.Result; any other type fails the cast.
            return SingleFlightInitializer.a((SingleFlightInitializer)this.first, (Lead)this.second, (SingleFlightInitializer.Result)arg);
      }
   }
}
