/*
 * Runs the wrapped Function0 and returns Unit.INSTANCE, discarding whatever the action returned.
 * Both kind branches do exactly this.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitActionWrapper implements Function0
{
    /**
     * Read only to choose a branch; no value changes the outcome.
     */
    public final int kind;
    public final Function0 action;
    
    public UnitActionWrapper(final int kind, final Function0 action) {
        this.kind = kind;
        this.action = action;
    }
    
    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Function0 action = this.action;
        switch (kind) {
            default: {
                // Exceptions from action propagate unchanged, since neither branch catches them.
                action.invoke();
                return Unit.INSTANCE;
            }
            case 0: {
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
