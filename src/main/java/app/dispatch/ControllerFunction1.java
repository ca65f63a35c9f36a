/*
 * Turns a captured target and a kind number into a Function1 whose argument is passed along with
 * the target to a static call.
 */
package app.dispatch;

import app.disposable.ClientBuilder;
import com.google.firebase.ai.common.APIController;

import kotlin.jvm.functions.Function1;

import yads.g62;
import yads.zl2;

public final class ControllerFunction1 implements Function1 {
    public final int kind;
    public final Object target;

    public ControllerFunction1(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Kind 0 uses zl2.a with a g62 argument; any other kind needs an APIController target and
        // a ClientBuilder argument for APIController.e.
        switch (i) {
            case 0:
                return zl2.a((zl2) obj2, (g62) obj);
            default:
                return APIController.e((APIController) obj2, (ClientBuilder) obj);
        }
    }
}
