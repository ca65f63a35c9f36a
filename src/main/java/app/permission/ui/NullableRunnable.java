/*
 * Runs a stored action on invoke. Kind 0 tolerates a null action and then does nothing. Any other
 * kind calls the action directly, so a null action there throws NullPointerException.
 */
package app.permission.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullableRunnable implements Function0 {
   public final int kind;
   public final Function0 action;

   public NullableRunnable(int kind, Function0 action) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      Unit result;
      switch(this.kind) {
      case 0:
         Function0 optionalAction = this.action;
         if (optionalAction != null) {
            optionalAction.invoke();
         }

         result = Unit.INSTANCE;
         break;
      default:
         this.action.invoke();
         result = Unit.INSTANCE;
      }

      return result;
   }
}
