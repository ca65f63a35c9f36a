/*
 * Given a Composer, calls ReverseVideoScreenKt.ReverseVideoContent again with the captured view
 * model and back callback. The flags come from a fixed base rather than from the caller's integer.
 */
package app.reversevideo;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.melbemex.shortvideos.maker.templates.editor.tools.reverse_video.ReverseVideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReverseVideoContent implements Function2 {
   public final ReverseVideoViewModel viewModel;
   public final Function0 onBack;

   /**
    * changed is discarded, and invoke passes RecomposeScopeImplKt.updateChangedFlags(1) regardless.
    */
   public ReverseVideoContent(ReverseVideoViewModel viewModel, Function0 onBack, int changed) {
      this.viewModel = viewModel;
      this.onBack = onBack;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The caller's changedArg was only unboxed above, so a null argument throws there but its
      // value never reaches the flags computed here.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      ReverseVideoScreenKt.ReverseVideoContent(this.viewModel, this.onBack, composer, flags);
      return Unit.INSTANCE;
   }
}
