package app.reversevideo;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composer-taking lambda that calls ToggleRow again with both flags and both click handlers, in
 * constructor order.
 */
public final class DualToggleContent implements Function2 {
   public final boolean enabled;
   public final boolean selected;
   public final Function0 onFirstClick;
   public final Function0 onSecondClick;

   /**
    * changed is dropped, and the flags always come from R0_2.a(1).
    */
   public DualToggleContent(boolean enabled, boolean selected, Function0 onFirstClick, Function0 onSecondClick, int changed) {
      this.enabled = enabled;
      this.selected = selected;
      this.onFirstClick = onFirstClick;
      this.onSecondClick = onSecondClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      m_2 composer = (m_2)composerArg;
      ((Integer)changedArg).intValue();
      int flags = R0_2.a(1);
      ReverseVideoScreenKt.ToggleRow(this.enabled, this.selected, this.onFirstClick, this.onSecondClick, composer, flags);
      return Unit.a;
   }
}
