package paywall;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagsContentLambda implements Function2 {
  public final long color;
  public final int changed;

  public FlagsContentLambda(long color, int changed) {
    this.color = color;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    m_2 composer = (m_2) obj;
    ((Integer) obj2).intValue();
    // Unlike the sibling lambdas, this one reuses the stored bits and sets the lowest bit before
    // passing them on.
    int updatedChanged = R0_2.a(this.changed | 1);
    PaywallComposables.FlagsContent(this.color, composer, updatedChanged);
    return Unit.INSTANCE;
  }
}
