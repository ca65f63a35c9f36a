package app.editor.filters;

import editor.models.FilterLayer;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composer-taking lambda that calls FilterItem again with the captured layer, enabled flag and
 * selection callback.
 */
public final class FilterToggleContent implements Function2 {
   public final FilterLayer state;
   public final boolean enabled;
   public final Function1 onSelect;

   /**
    * changed is not kept, and invoke always passes R0_2.a(1).
    */
   public FilterToggleContent(FilterLayer state, boolean enabled, Function1 onSelect, int changed) {
      this.state = state;
      this.enabled = enabled;
      this.onSelect = onSelect;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      m_2 composer = (m_2)composerArg;
      ((Integer)changedArg).intValue();
      int flags = R0_2.a(1);
      ProjectFilterSheetKt.FilterItem(this.state, this.enabled, this.onSelect, composer, flags);
      return Unit.INSTANCE;
   }
}
