/*
 * Function2 that calls SelectionScreenKtKt.SelectionToggle again with the captured state, duration
 * and change callback on the given composer. The integer argument is only checked to be an
 * Integer.
 */
package paywall;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DurationStateLambda implements Function2 {
  public final MutableState state;
  public final long duration;
  public final Function1 onChange;

  public DurationStateLambda(MutableState state, long duration, Function1 onChange, int flags) {
    this.state = state;
    this.duration = duration;
    this.onChange = onChange;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // The changed flags are derived from the fixed value 391 on each call, not from the
    // constructor's flags argument.
    int changed = RecomposeScopeImplKt.updateChangedFlags(391);
    SelectionScreenKtKt.SelectionToggle(this.state, this.duration, this.onChange, composer, changed);
    return Unit.INSTANCE;
  }
}
