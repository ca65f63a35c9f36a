package paywall;

import androidx.compose.runtime.R0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedContentLambda implements Function2 {
  public final int index;
  public final int count;

  public IndexedContentLambda(int index, int count, int flags) {
    this.index = index;
    this.count = count;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    m_2 composer = (m_2) obj;
    ((Integer) obj2).getClass();
    // The bits passed on are always 1. The second argument must be a non-null Integer, or the cast
    // throws.
    int changed = R0_2.a(1);
    PaywallComposables.IndexedContent(this.index, this.count, composer, changed);
    return Unit.INSTANCE;
  }
}
