package ui.lazy.layout;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ConsumeLambda implements Function1 {

    public final int kind;
    public final Object captured;

    public ConsumeLambda(
            Object captured,
            int kind
    ) {
        super();
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 passes the received scope and the captured Placeable to Placeable.PlacementScope.h with two zeros. Any
        // other kind forwards the Boolean to the captured Function1.
        switch (kind) {
            case 0:
                final Placeable paddingState = ((Placeable) captured);
                final Placeable.PlacementScope layoutState = (Placeable.PlacementScope) obj;
                layoutState.place(paddingState, 0, 0, 0f);
                return Unit.INSTANCE;
            default:
                final Function1 callback = (Function1) captured;
                callback.invoke((Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}
