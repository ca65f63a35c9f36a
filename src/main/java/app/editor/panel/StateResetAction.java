package app.editor.panel;

import androidx.compose.runtime.MutableState;

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickersSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    public final int kind;
    public final MutableState state;

    /**
     * The state comes first and the kind second, the reverse of the field order.
     */
    public StateResetAction(MutableState mutableState, int id) {
        this.kind = id;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int id = this.kind;
        MutableState mutableState = this.state;
        // Both kinds set the state to false. Kind 0 writes Boolean.FALSE directly, and the others
        // set it through MutableState.setValue as well.
        switch (id) {
            case 0 -> {
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default -> {
                mutableState.setValue(false);
                return Unit.INSTANCE;
            }
        }
    }
}
