/*
 * Sets the stored state to false and then runs onDone, so onDone already sees false. If onDone
 * throws, the state still stays false.
 */
package app.permission.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndRunAction implements Function0 {
   public final Function0 onDone;
   public final MutableState state;

   public ResetAndRunAction(MutableState state, Function0 onDone) {
      this.onDone = onDone;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      this.state.setValue(false);
      this.onDone.invoke();
      return Unit.INSTANCE;
   }
}
