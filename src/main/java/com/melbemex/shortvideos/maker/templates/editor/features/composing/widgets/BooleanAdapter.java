package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

// import d0.S_2; (Compose internals, shrunk: not in the build yet)
// import d0.T_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Kind 0 forwards a Boolean to the delegate; any other kind wraps the argument together with the delegate
public final class BooleanAdapter implements Function1 {

    public final int kind;
    public final Function1 delegate;

    public BooleanAdapter(int kind, Function1 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                // Kind 0 unboxes first, so a null or non-Boolean argument throws before delegate
                // is called.
                boolean value = (Boolean) arg;
                delegate.invoke(value);
                return Unit.INSTANCE;
            }
            default: {
                // T_2 passed = (T_2) arg;
                // Other kinds return the new S_2 instead of Unit, and the argument must be a T_2.
                // return new S_2(passed, this.delegate);
                throw new UnsupportedOperationException("waits for Compose internals: not in the build");
            }
        }
    }
}
