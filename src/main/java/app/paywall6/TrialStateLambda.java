/*
 * Confirms a choice by calling onConfirm with TRUE, the selected index and the value of state.
 */
package app.paywall6;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class TrialStateLambda implements Function0 {
  public final Function3 onConfirm;
  public final MutableIntState selectedIndex;
  public final MutableState state;

  public TrialStateLambda(Function3 function3, MutableIntState selectedIndex, MutableState state) {
    this.onConfirm = function3;
    this.selectedIndex = selectedIndex;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    Boolean bool = Boolean.TRUE;
    // Both states are read at invoke time, not at construction, so later changes are picked up: if
    // the index has moved to 2, the call gets (TRUE, 2, current state value).
    this.onConfirm.invoke(bool, Integer.valueOf(this.selectedIndex.getIntValue()), this.state.getValue());
    return Unit.INSTANCE;
  }
}
