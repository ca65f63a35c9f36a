package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final int actionId;
    public final androidx.compose.runtime.MutableState state;

    /**
     * The constructor takes the state first and the id second, the reverse of the field order.
     */
    public ResetStateAction(androidx.compose.runtime.MutableState mutableState, int i) {
        this.actionId = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Id 0 goes through setFlagState. Any other id writes Boolean.FALSE to the state directly.
        switch (this.actionId) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
