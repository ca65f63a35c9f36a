/*
 * Adapts a two-argument action to a one-argument callback over a StateScope. It reads the scope's
 * current value state, converts the raw value with the default converter, and passes both to the
 * action.
 */
package app.editor.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateObserverAction implements Function1 {
   public final Function2 action;

   public StateObserverAction(Function2 action) {
      this.action = action;
   }

   @Override
   public final Object invoke(Object arg) {
      StateScope scope = (StateScope)arg;
      Object value = ((androidx.compose.runtime.y1_2)scope.valueState).getValue();
      // The conversion runs on every call; nothing is kept between invocations.
      Object converted = ValueConverters.DEFAULT.convert.invoke(scope.rawValue);
      this.action.invoke(value, converted);
      return Unit.INSTANCE;
   }
}
