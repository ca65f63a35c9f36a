package com.melbemex.shortvideos.maker.templates.editor.features.settings;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Type 0 is a no-op returning Unit. Any other type returns the SnapshotStateKt.mutableStateOf result, so callers must not
 * assume Unit.
 */
public final class ModalOptionClick implements Function0 {
    public final int type;

    public ModalOptionClick(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return Unit.INSTANCE;
            default:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
