/*
 * Bundles a reset step with a callback. The MutableState constructor makes invoke set that state
 * to false, and the Map constructor makes it clear the map. In both cases the callback runs
 * afterwards, so it observes the reset value.
 */
package app.permission.ui;

import androidx.compose.runtime.MutableState;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearThenRunAction implements Function0 {
   // 0: reset a state to false, 1: clear a map; then run the action
   public final int kind;
   public final Function0 action;
   /**
    * Holds a MutableState when kind is 0 and a Map otherwise, and invoke casts it by kind.
    */
   public final Object target;

   public ClearThenRunAction(MutableState state, Function0 action) {
      this.kind = 0;
      this.action = action;
      this.target = state;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         ((MutableState)this.target).setValue(false);
         this.action.invoke();
         return Unit.INSTANCE;
      default:
         ((Map)this.target).clear();
         this.action.invoke();
         return Unit.INSTANCE;
      }
   }

   public ClearThenRunAction(Map values, Function0 action) {
      this.kind = 1;
      this.target = values;
      this.action = action;
   }
}
