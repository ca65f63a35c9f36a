/*
 * Runs a stored zero-argument action, chosen by mode, and returns Unit. Mode 0 allows a null
 * action. Modes 1 and 2 call it directly. Any other mode first logs an editor-close event and then
 * runs the action.
 */
package app.compose.lambdas;

import analytics.events.EditorEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransitionCloseAction implements Function0 {
    public final int mode;
    public final Function0 action;

    public TransitionCloseAction(int i, Function0 function0) {
        this.mode = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0 x;
        switch (this.mode) {
            // Only this mode checks for null. Modes 1 and 2 do the same direct call, and a null
            // action throws NullPointerException there.
            case 0:
                x = this.action;
                if (x != null) {
                    x.invoke();
                    break;
                }
                break;
            case 1:
                x = this.action;
                x.invoke();
                break;
            case 2:
                x = this.action;
                x.invoke();
                break;
            default:
                // The event is logged before the action runs, so it is recorded even if the action
                // then throws.
                EditorEvents.INSTANCE.logEditorClose("video_transitions_close");
                this.action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
