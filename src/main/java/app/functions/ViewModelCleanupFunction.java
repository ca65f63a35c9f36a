/*
 * Single-argument callback. Type 0 handles a press on a new-project tile: it runs the optional
 * onPress, then, when haptics are enabled, calls perform(0) on the scroll controller read from
 * node locals. Other types apply the captured string as a label to the target passed in.
 */
package app.functions;

import feedback.ScrollController;

import geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import labels.LabelTarget;
import labels.Labels;

import node.NodeLocals;

public final class ViewModelCleanupFunction implements Function1 {

  public final int type;
  public final Object target;

  public ViewModelCleanupFunction(Object target, int type) {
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
        Function0<Unit> function0 = newProjectTileAction.onPress;
        if (function0 != null) {
          function0.invoke();
        }
        if (newProjectTileAction.hapticsEnabled) {
          ((ScrollController) NodeLocals.read(newProjectTileAction, androidx.compose.ui.platform.B0_2.l_3)).perform(0);
        }
        break;
      default:
        // Here the roles are swapped: the argument is the label target, and the captured object is
        // the string.
        Labels.apply((LabelTarget) obj, (String) obj2);
        break;
    }
    return Unit.INSTANCE;
  }
}
