/*
 * Function2 that calls PaywallComposables.FlagsContent again with the captured color on the given
 * composer.
 */
package paywall;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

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
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // OR-ing with 1 sets the lowest bit of the captured flags before they are updated, so a
    // captured value of 6 is passed in as 7.
    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    PaywallComposables.FlagsContent(this.color, composer, updatedChanged);
    return Unit.INSTANCE;
  }
}
