/*
 * Given a Composer, calls ReverseVideoScreenKt.ToggleRow again with two captured flags and two
 * click callbacks. Whatever integer the caller passes to invoke is unboxed and ignored.
 */
package app.reversevideo;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualToggleContent implements Function2 {
   public final boolean enabled;
   public final boolean selected;
   public final Function0 onFirstClick;
   public final Function0 onSecondClick;

   /**
    * changed is dropped, and the flags always come from RecomposeScopeImplKt.updateChangedFlags(1).
    */
   public DualToggleContent(boolean enabled, boolean selected, Function0 onFirstClick, Function0 onSecondClick, int changed) {
      this.enabled = enabled;
      this.selected = selected;
      this.onFirstClick = onFirstClick;
      this.onSecondClick = onSecondClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The composer is the only argument of invoke that reaches ToggleRow; changedArg is checked
      // only by unboxing.
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      // The order is enabled, then selected, then the first and second click callbacks; swapping
      // them would swap which callback each control fires.
      ReverseVideoScreenKt.ToggleRow(this.enabled, this.selected, this.onFirstClick, this.onSecondClick, composer, flags);
      return Unit.INSTANCE;
   }
}
