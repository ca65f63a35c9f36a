/*
 * Given a Composer, calls ReverseVideoScreenKt.ActionSheet again with two flags and three click
 * callbacks. It builds the flags from the changed value kept at construction, not from the integer
 * passed to invoke.
 */
package app.reversevideo;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TripleActionContent implements Function2 {
   public final boolean enabled;
   public final boolean checked;
   public final Function0 onFirstClick;
   public final Function0 onSecondClick;
   public final Function0 onThirdClick;
   /**
    * Holds the caller's changed bits from construction; the changedArg given later to invoke is
    * only unboxed and never read.
    */
   public final int changed;

   public TripleActionContent(boolean enabled, boolean checked, Function0 onFirstClick, Function0 onSecondClick, Function0 onThirdClick, int changed) {
      this.enabled = enabled;
      this.checked = checked;
      this.onFirstClick = onFirstClick;
      this.onSecondClick = onSecondClick;
      this.onThirdClick = onThirdClick;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Unlike the sibling wrappers, this one keeps the stored changed value and ORs it with 1, so
      // changed 4 becomes 5 before updateChangedFlags.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      // The three callbacks are passed in construction order, so their positions decide which
      // action in ActionSheet each one serves.
      ReverseVideoScreenKt.ActionSheet(this.enabled, this.checked, this.onFirstClick, this.onSecondClick, this.onThirdClick, composer, flags);
      return Unit.INSTANCE;
   }
}
