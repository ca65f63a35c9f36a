/*
 * One-argument function that holds three captured values and hands them, with the argument, to one
 * of two static methods chosen by kind.
 */
package app.dispatch;

import android.view.View;

import kotlin.jvm.functions.Function1;

import yads.kw0;
import yads.lr;
import yads.qw0;
import yads.qy1;

public final class ViewCallbackFn implements Function1 {
    public final int kind;
    public final Object view;
    public final Object spec;
    public final Object state;

    public ViewCallbackFn(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.view = obj;
        this.spec = obj2;
        this.state = obj3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return qw0.c((View) this.view, (kw0) this.spec, (qy1) this.state, obj);
            // For any kind but 0, the view field is cast to vo and the other two fields to
            // Strings, and the argument must be an lr.
            default:
                return yads.vo.a((yads.vo) this.view, (String) this.spec, (String) this.state, (lr) obj);
        }
    }
}
