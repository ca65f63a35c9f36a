/*
 * Function0 whose result depends on the kind fixed at construction: kind 0 returns Unit, and any
 * other kind returns a new MutableState holding false that compares values structurally.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantResultAction implements Function0 {
    public final int kind;

    public ConstantResultAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:{
                return Unit.INSTANCE;
            }
            default:{
                Boolean falseValue = Boolean.FALSE;
                // Each call creates a fresh state object, so a caller needing one shared state
                // must keep the first result.
                return SnapshotStateKt.mutableStateOf(falseValue, SnapshotStateKt.structuralEqualityPolicy());
            }
        }
    }
}
