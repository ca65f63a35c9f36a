/*
 * A Function1 that forwards its argument to one of two static helpers by kind. Kind 0 gives an
 * EventTarget target and an al2 argument to bl2.a. Any other kind gives an AdRevenueObserver
 * target and a Throwable argument to AdRevenueObserver.a.
 */
package app.dispatch;

import app.events.EventTarget;

import com.unity3d.ads.core.domain.events.AdRevenueObserver;

import kotlin.jvm.functions.Function1;

import yads.al2;
import yads.bl2;

public final class FunctionAdapter implements Function1 {

    public final Object target;
    public final int kind;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                return bl2.a((EventTarget) obj2, (al2) obj);
            default:
                return AdRevenueObserver.a((AdRevenueObserver) obj2, (Throwable) obj);
        }
    }

    public FunctionAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
