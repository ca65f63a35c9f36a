package app.paywall6;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Draws SwitchItemRowAction for the given state and handler; the constructor's int is not kept, so
 * it never alters the call.
 */
public final class SwitchSectionLambda implements Function2 {
  public final s0_2 state;
  public final Function1 onChange;

  public SwitchSectionLambda(int i, s0_2 state, Function1 function1) {
    this.state = state;
    this.onChange = function1;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).intValue();
    SwitchComponentsKt.SwitchItemRowAction(this.state, this.onChange, (m_2) obj, R0_2.a(55));
    return Unit.INSTANCE;
  }
}
