/*
 * Supplies a callback that does nothing when invoked and returns Unit.INSTANCE.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpCallback implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
