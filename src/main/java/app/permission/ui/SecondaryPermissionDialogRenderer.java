/*
 * Composable adapter that passes a list of items, two DialogParams and confirm and dismiss
 * callbacks to requestPermissions, using the Composer from the first argument. The changed value
 * depends only on the stored flags. The incoming mask must be a non-null Number but does not
 * affect the result.
 */
package app.permission.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.melbemex.shortvideos.maker.templates.editor.helpers.permissions.model.DialogParams;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SecondaryPermissionDialogRenderer implements Function2 {
   public final int flags;
   public final List items;
   public final Function0 onConfirm;
   public final Function0 onDismiss;
   public final DialogParams params1;
   public final DialogParams params2;

   public SecondaryPermissionDialogRenderer(List items, DialogParams params1, DialogParams params2, Function0 onConfirm, Function0 onDismiss, int flags) {
      this.items = items;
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
      // The lowest bit is always set: flags 6 gives updateChangedFlags(7), and flags 0 gives updateChangedFlags(1).
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      // Arguments keep constructor order, with params1 before params2 and onConfirm before
      // onDismiss, and the result is always Unit.
      PermissionRequestsKt.requestPermissions(this.items, this.params1, this.params2, this.onConfirm, this.onDismiss, composer, changed);
      return Unit.INSTANCE;
   }
}
