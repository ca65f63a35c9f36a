/*
 * Restart action that re-renders an AnimationFactory with the Composer supplied by Compose. The
 * constructor's flags argument is not stored.
 */
package app.editor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRestartAction2 implements Function2 {
   public final AnimationFactory factory;

   public ComposableRestartAction2(AnimationFactory factory, int flags) {
      this.factory = factory;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Integer)changed).intValue();
      // Only the lowest bit is passed, whatever flags the first call used.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      this.factory.render(composer, flags);
      return Unit.INSTANCE;
   }
}
