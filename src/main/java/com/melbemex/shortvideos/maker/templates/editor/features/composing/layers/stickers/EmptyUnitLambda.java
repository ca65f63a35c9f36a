/*
 * A no-argument callback that ignores its state and returns Unit.INSTANCE whenever it is invoked.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitLambda implements Function0
{
    public final int kind;
    
    public EmptyUnitLambda(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object invoke() {
        // Both branches return the same value, so no kind changes the result.
        switch (this.kind) {
            default: {
                return Unit.INSTANCE;
            }
            case 0: {
                return Unit.INSTANCE;
            }
        }
    }
}
