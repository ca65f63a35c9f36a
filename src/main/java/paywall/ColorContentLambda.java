package paywall;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorContentLambda implements Function2 {
  public final long progress;

  public ColorContentLambda(long progress, int flags) {
    this.progress = progress;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    m_2 composer = (m_2) obj;
    ((Integer) obj2).getClass();
    // The bits passed on are always 1. The constructor's flags are dropped.
    int changed = R0_2.a(1);
    PaywallComposables.ColorContent(this.progress, composer, changed);
    return Unit.INSTANCE;
  }
}
