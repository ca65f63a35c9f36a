/*
 * Restart action that replays owner.animateTo(arg) with the Composer Compose supplies, keeping the
 * target and the original changed bits captured at construction.
 */
package app.editor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRestartAction implements Function2 {
   public final AnimationOwner owner;
   public final Object arg;
   public final int changedFlags;

   public ComposeRestartAction(AnimationOwner owner, Object arg, int changedFlags) {
      this.owner = owner;
      this.arg = arg;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Integer)changed).intValue();
      // Sets the lowest bit of the stored flags before normalizing; the runtime's changed argument
      // is unboxed but not used.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      this.owner.animateTo(this.arg, composer, flags);
      return Unit.INSTANCE;
   }
}
