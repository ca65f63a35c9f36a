/*
 * Given a Composer, calls ProjectFilterSheet again with the value, content, dismiss and change
 * callbacks captured at construction. The flags it passes come from updateChangedFlags(1), not
 * from the caller.
 */
package app.editor.filters;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterSliderContent implements Function2 {
   public final double value;
   public final Function2 content;
   public final Function0 onDismiss;
   public final Function1 onValueChange;

   /**
    * The changed argument is accepted but not stored, so it has no effect on later invoke calls.
    */
   public FilterSliderContent(double value, Function2 content, Function0 onDismiss, Function1 onValueChange, int changed) {
      this.value = value;
      this.content = content;
      this.onDismiss = onDismiss;
      this.onValueChange = onValueChange;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The changedArg handed to invoke is unboxed and then ignored; the constant 1 is the only
      // input to updateChangedFlags.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      ProjectFilterSheetKt.ProjectFilterSheet(this.value, this.content, this.onDismiss, this.onValueChange, composer, flags);
      return Unit.INSTANCE;
   }
}
