/*
 * Click handler that sets visible to true and then runs the wrapped action.
 */
package app.captions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowAndRunAction implements Function0 {
    public final Function0 action;
    public final androidx.compose.runtime.MutableState visible;

    public ShowAndRunAction(androidx.compose.runtime.MutableState visible, Function0 action) {
        this.action = action;
        this.visible = visible;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The state is written first, so the action already sees visible as true.
        this.visible.setValue(Boolean.TRUE);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
