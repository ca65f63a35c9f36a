/*
 * Function2 that calls PaywallComposables.ColorContent again with the captured progress on the
 * given composer, using changed flags derived from the fixed value 1. The integer argument is only
 * checked to be an Integer.
 */
package paywall;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorContentLambda implements Function2 {
  public final long progress;

  public ColorContentLambda(long progress, int flags) {
    this.progress = progress;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
    PaywallComposables.ColorContent(this.progress, composer, changed);
    return Unit.INSTANCE;
  }
}
