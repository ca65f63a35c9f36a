/*
 * Returns Unit and changes nothing, whatever kind was given, because both branches of the kind
 * test return the same value.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public final int kind;

    public NoOpAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
