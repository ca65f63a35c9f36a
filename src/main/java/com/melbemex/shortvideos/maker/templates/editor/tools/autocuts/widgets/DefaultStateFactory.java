/*
 * Makes state holders for Compose: level 0 gives a new snapshot state that holds false and
 * compares by structural equality, and any other level only returns Unit.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultStateFactory implements Function0 {
    public final int $$delegationLevel;

    public DefaultStateFactory(int i) {
        this.$$delegationLevel = i;
    }

    @Override
    public final Object invoke() {
        // Level 0 builds a new state object on each call, and nothing is cached between calls.
        switch (this.$$delegationLevel) {
            case 0:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return Unit.INSTANCE;
        }
    }
}
