/*
 * Two behaviours selected by `kind`. Kind 0 passes the Integer argument and the captured
 * `ImageEditorTopBar` to `DismissCallback.onIndex` and returns its result. Any other kind stores
 * the Boolean argument in the captured `MutableState` and returns `Unit`.
 */
package ui.lazy.layout;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DispatchLambda implements Function1 {

    public final int kind;
    public final Object captured;

    public DispatchLambda(
            Object captured,
            int kind
    ) {
        super();
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return DismissCallback.onIndex((ImageEditorTopBar) captured,
                        (Integer) obj);
            default:
                // The captured object must be a `MutableState` here and the argument a Boolean, or
                // a cast fails.
                final Boolean bl = (Boolean) obj;
                ((MutableState) captured).setValue(bl);
                return Unit.INSTANCE;
        }
    }
}
