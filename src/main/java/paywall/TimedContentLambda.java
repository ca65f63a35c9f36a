/*
 * Function2 that calls SelectionScreenKtKt.showStatusRow again with the captured index,
 * highlighted flag and duration on the given composer.
 */
package paywall;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimedContentLambda implements Function2 {
  public final int index;
  public final boolean highlighted;
  public final long duration;

  /**
   * The highlighted flag comes last in this constructor but second in showStatusRow. The flags
   * argument is not stored.
   */
  public TimedContentLambda(int index, int flags, long duration, boolean highlighted) {
    this.index = index;
    this.highlighted = highlighted;
    this.duration = duration;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // The changed flags are derived from the fixed value 49 on each call.
    int changed = RecomposeScopeImplKt.updateChangedFlags(49);
    SelectionScreenKtKt.showStatusRow(this.index, this.highlighted, this.duration, composer, changed);
    return Unit.INSTANCE;
  }
}
