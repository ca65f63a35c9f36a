/*
 * Given a Composer, calls ReverseVideoScreenKt.SwitchRow again with a captured enabled flag and
 * change callback, using flags from updateChangedFlags(1).
 */
package app.reversevideo;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleWithCallbackContent implements Function2 {
   public final boolean enabled;
   public final Function1 onChange;

   /**
    * The parameter order differs from the field order: onChange and changed come before enabled.
    * The changed value is not stored.
    */
   public ToggleWithCallbackContent(Function1 onChange, int changed, boolean enabled) {
      this.enabled = enabled;
      this.onChange = onChange;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      ReverseVideoScreenKt.SwitchRow(this.enabled, this.onChange, composer, flags);
      return Unit.INSTANCE;
   }
}
