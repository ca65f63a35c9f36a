/*
 * Restart action for a composable. It keeps everything the animate call needs, and when Compose
 * calls it with a Composer, it re-runs ChangedFlagsKt.animate with the same owner, item, argument,
 * value and state.
 */
package app.editor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRestartAction implements Function2 {
   public final AnimationOwner owner;
   public final AnimationOwner.ChildAnimation item;
   public final Object arg;
   public final Object value;
   public final StateHolder state;
   /**
    * The caller's changed bitmask, reused on every restart instead of the runtime's own changed
    * argument.
    */
   public final int changedFlags;

   public ComposableRestartAction(AnimationOwner owner, AnimationOwner.ChildAnimation item, Object arg, Object value, StateHolder state, int changedFlags) {
      this.owner = owner;
      this.item = item;
      this.arg = arg;
      this.value = value;
      this.state = state;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Integer)changed).intValue();
      // The runtime's changed value is only unboxed, and the stored flags get their lowest bit set
      // before updateChangedFlags normalizes them.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      ChangedFlagsKt.animate(this.owner, this.item, this.arg, this.value, this.state, composer, flags);
      return Unit.INSTANCE;
   }
}
