/*
 * Holds the arguments for newBottomSheetLayout and replays them each time it is invoked with a
 * Composer and an Integer. The Integer is unboxed but its value is never used, because the stored
 * changed value supplies the flags instead. The casts throw if the first argument is not a
 * Composer, and the unboxing throws if the second is null or not an Integer.
 */
package ai.bottomsheet;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.remote.templates.MiniTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TrialContentLambda implements Function2 {
  public final int index;
  public final MiniTemplate template;
  public final boolean enabled;
  public final MutableState state;
  public final Function1 onChange;
  public final int changed;

  public TrialContentLambda(int index, MiniTemplate miniTemplate, boolean enabled, MutableState state, Function1 function1, int changed) {
    this.index = index;
    this.template = miniTemplate;
    this.enabled = enabled;
    this.state = state;
    this.onChange = function1;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).intValue();
    // The low bit is forced on before updateChangedFlags, so a changed value of 6 is passed as 7.
    NewDetailsBottomSheetKt.newBottomSheetLayout(this.index, this.template, this.enabled, this.state, this.onChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    return Unit.INSTANCE;
  }
}
