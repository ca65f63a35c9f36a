package ui.lazy.layout;

import androidx.compose.ui.layout.A0_2;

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
        // Kind 0 passes the received scope and the captured A0_2 to A0_2.a_2.h with two zeros. Any
        // other kind forwards the Boolean to the captured Function1.
        switch (kind) {
            case 0:
                final A0_2 paddingState = ((A0_2) captured);
                final A0_2.a_2 layoutState = (A0_2.a_2) obj;
                A0_2.a_2.h(
                        layoutState,
                        paddingState,
                        0,
                        0);
                return Unit.INSTANCE;
            default:
                final Function1 callback = (Function1) captured;
                callback.invoke((Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}
