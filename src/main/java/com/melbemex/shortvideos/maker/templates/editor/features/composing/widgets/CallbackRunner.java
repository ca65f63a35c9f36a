package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// import yads.os5; (SDK internal, not in the build)

// Runs the stored target; the result depends on the kind
public final class CallbackRunner implements Function0 {

    public final Object target;
    public final int kind;


    public CallbackRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                ((Function0) this.target).invoke();
                // Kind 1 returns TRUE after the call, where kind 0 returns Unit. A throwing target
                // returns nothing.
                return Boolean.TRUE;
            }
            default: {
                // Any kind other than 0 or 1 expects target to be an os5, not a Function0.
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            }
        }
    }
}
