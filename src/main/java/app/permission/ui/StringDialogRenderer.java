/*
 * Composable adapter that forwards a permission text, two DialogParams and confirm and dismiss
 * callbacks to requestPermission, using the Composer from the first argument, and returns Unit.
 */
package app.permission.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.melbemex.shortvideos.maker.templates.editor.helpers.permissions.model.DialogParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringDialogRenderer implements Function2 {
   public final int flags;
   public final Function0 onConfirm;
   public final Function0 onDismiss;
   public final DialogParams params1;
   public final DialogParams params2;
   public final String text;

   public StringDialogRenderer(String text, DialogParams params1, DialogParams params2, Function0 onConfirm, Function0 onDismiss, int flags) {
      this.text = text;
      this.params1 = params1;
      this.params2 = params2;
      this.onConfirm = onConfirm;
      this.onDismiss = onDismiss;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object firstArg, Object secondArg) {
      Composer composer = (Composer)firstArg;
      ((Number)secondArg).intValue();
      // The stored flags are ORed with 1 so the lowest bit is always set before
      // updateChangedFlags; for example 6 becomes 7 and 0 becomes 1. The mask passed to invoke
      // plays no part.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      PermissionRequestKt.requestPermission(this.text, this.params1, this.params2, this.onConfirm, this.onDismiss, composer, changed);
      return Unit.INSTANCE;
   }
}
