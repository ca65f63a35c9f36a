/*
 * Given a Composer, calls FilterItem again for one filter layer, passing the stored enabled flag
 * and selection callback. The second argument of invoke only has to be a non-null Integer.
 */
package app.editor.filters;

import editor.models.FilterLayer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterToggleContent implements Function2 {
   public final FilterLayer state;
   public final boolean enabled;
   public final Function1 onSelect;

   /**
    * changed is not kept, and invoke always passes RecomposeScopeImplKt.updateChangedFlags(1).
    */
   public FilterToggleContent(FilterLayer state, boolean enabled, Function1 onSelect, int changed) {
      this.state = state;
      this.enabled = enabled;
      this.onSelect = onSelect;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The following unbox of changedArg throws on null, but any integer value is discarded.
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      // Arguments go in FilterItem's order: layer, enabled flag, callback, then composer and
      // flags.
      ProjectFilterSheetKt.FilterItem(this.state, this.enabled, this.onSelect, composer, flags);
      return Unit.INSTANCE;
   }
}
