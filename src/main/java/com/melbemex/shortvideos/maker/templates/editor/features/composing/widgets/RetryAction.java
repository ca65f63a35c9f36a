/*
 * Function0 whose behaviour is set by the kind fixed at construction. Kind 0 treats the argument
 * as a one-argument callback, passes it ImageEditorState.WAIT and returns Unit. Any other kind
 * treats it as a ServicesRegistry and returns the result of ServiceProvider.f3 called with it.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RetryAction implements Function0 {
    public final int kind;
    public final Object arg;

    public RetryAction(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object arg = this.arg;
        // The argument's type must match the kind; a mismatch fails with ClassCastException at the
        // cast inside the chosen branch.
        switch(kind) {
            case 0:{
                Function1 function1 = (Function1) arg;
                function1.invoke(ImageEditorState.WAIT);
                return Unit.INSTANCE;
            }
            default:{
                ServicesRegistry services = (ServicesRegistry) arg;
                return ServiceProvider.f3(services);
            }
        }
    }
}
