/*
 * Single-argument callback with two behaviours chosen by type. Type 0 treats the target as a
 * new-project tile action and runs its action only when the tile is enabled; the offset passed in
 * is not read. Other types store the argument as the new value of the target state.
 */
package app.functions;

import geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlowCollectorFunction implements Function1 {

  public final int type;
  public final Object target;

  public FlowCollectorFunction(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    int type = this.type;
    Object obj2 = this.target;
    switch (type) {
      case 0:
        NewProjectTileAction newProjectTileAction = (NewProjectTileAction) obj2;
        Offset offset = (Offset) obj;
        // A disabled tile ignores the tap and still returns Unit.
        if (newProjectTileAction.enabled) {
          newProjectTileAction.onAction.invoke();
        }
        return Unit.INSTANCE;
      default:
        ((androidx.compose.runtime.s0_2) obj2).setValue((androidx.compose.ui.layout.y_2) obj);
        return Unit.INSTANCE;
    }
  }
}
