/*
 * Composable body for a dialog. When it runs, it always draws the dialog header and then, only if
 * the stored text is non-null, draws that text at scaledSp(14) in the theme's text color. If the
 * gate on the changed mask returns false, only the composer's k() call is made.
 */
package app.permission.ui;

import androidx.compose.runtime.m_2;

import app.talnedor.processors.ScreenDimensionsKt;
import app.ui.theme.AppTheme;
import app.ui.theme.ThemeComposables;

import app.material.g5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NullableTextComposable implements Function2 {
   public final e1.b_2 value;

   public NullableTextComposable(e1.b_2 value) {
      this.value = value;
   }

   @Override
   public final Object invoke(Object firstArg, Object secondArg) {
      m_2 composer = (m_2)firstArg;
      int changed = (Integer)secondArg;
      if (composer.A(changed & 1, (changed & 3) != 2)) {
         ThemeComposables.DialogHeader(composer, 0);
         e1.b_2 text = this.value;
         if (text != null) {
            // Each branch passes its own key to p, and the m() call after the if runs on both
            // paths.
            composer.p(2035243874);
            long fontSize = ScreenDimensionsKt.scaledSp(14, composer, 6);
            long color = AppTheme.getThemeStyle().textColor;
            g5_2.c(text, null, color, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 524266);
         } else {
            composer.p(2032117431);
         }

         composer.m();
      } else {
         composer.k();
      }

      return Unit.INSTANCE;
   }
}
