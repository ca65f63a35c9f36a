/*
 * Composable adapter that renders PermissionDialogContent from the stored DialogParams and two
 * callbacks, using the Composer taken from the first argument.
 */
package app.permission.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.melbemex.shortvideos.maker.templates.editor.helpers.permissions.model.DialogParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The flags constructor argument is dropped. Every call passes updateChangedFlags(1) and ignores the incoming
 * int.
 */
public final class PermissionDialogCall implements Function2 {
   public final DialogParams params;
   /**
    * Passed as the second argument of PermissionDialogContent, with onB as the third.
    */
   public final Function0 onA;
   public final Function0 onB;

   public PermissionDialogCall(DialogParams params, Function0 onA, Function0 onB, int flags) {
      this.params = params;
      this.onA = onA;
      this.onB = onB;
   }

   @Override
   public final Object invoke(Object firstArg, Object secondArg) {
      // The second argument must be a non-null Number, or the cast or the intValue call throws.
      Composer composer = (Composer)firstArg;
      ((Number)secondArg).intValue();
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      PermissionDialogContentKt.PermissionDialogContent(this.params, this.onA, this.onB, composer, changed);
      return Unit.INSTANCE;
   }
}
