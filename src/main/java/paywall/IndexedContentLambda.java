/*
 * Function2 that calls SelectionScreenKtKt.showStarRating again with the captured index and count
 * on the given composer. It passes changed flags derived from the fixed value 1, and the integer
 * argument is only checked to be an Integer.
 */
package paywall;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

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
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
    SelectionScreenKtKt.showStarRating(this.index, this.count, composer, changed);
    return Unit.INSTANCE;
  }
}
