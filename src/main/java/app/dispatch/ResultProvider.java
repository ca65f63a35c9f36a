/*
 * Supplier with two branches: kind 0 passes the target to bx2.R, and every other kind passes it to
 * Xn.h, so a target of the other type throws ClassCastException.
 */
package app.dispatch;

import com.inmobi.media.Xn;

import kotlin.jvm.functions.Function0;

import yads.bx2;

public final /* synthetic */ class ResultProvider implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ ResultProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return bx2.R((bx2) this.target);
            default:
                return Xn.h((Xn) this.target);
        }
    }
}
