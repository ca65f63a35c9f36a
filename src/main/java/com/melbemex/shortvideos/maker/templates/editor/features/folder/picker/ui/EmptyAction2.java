package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-op callback that only returns Unit.INSTANCE, for places that require a Function0.
 */
public final class EmptyAction2 implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
