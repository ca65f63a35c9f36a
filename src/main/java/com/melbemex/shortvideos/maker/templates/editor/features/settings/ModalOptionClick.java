package com.melbemex.shortvideos.maker.templates.editor.features.settings;

import androidx.compose.runtime.A1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Type 0 is a no-op returning Unit. Any other type returns the A1_2.h result, so callers must not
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
                return A1_2.h("");
        }
    }
}
