/*
 * Turns a pointer callback that receives an Offset into a plain call to onClose: the position is
 * cast and then ignored, and Unit is returned.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickForwardLambda implements Function1 {
    public final Function0 onClose;

    public ClickForwardLambda(Function0 onClose) {
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object param) {
        androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) param;

        onClose.invoke();
        return Unit.INSTANCE;
    }
}
