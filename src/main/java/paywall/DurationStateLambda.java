package paywall;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DurationStateLambda implements Function2 {
  public final s0_2 state;
  public final long duration;
  public final Function1 onChange;

  public DurationStateLambda(s0_2 state, long duration, Function1 onChange, int flags) {
    this.state = state;
    this.duration = duration;
    this.onChange = onChange;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    m_2 composer = (m_2) obj;
    ((Integer) obj2).getClass();
    // The bits passed on are always 391. The caller's Integer is checked for null and then
    // ignored, and the constructor's flags are never stored.
    int changed = R0_2.a(391);
    PaywallComposables.DurationStateContent(this.state, this.duration, this.onChange, composer, changed);
    return Unit.INSTANCE;
  }
}
