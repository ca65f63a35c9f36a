/*
 * Zero-argument callback that uses its selector to apply one of four static helpers to the stored
 * target and return the result. Selector 3 instead closes the target as a Resource and returns
 * Unit. Every selector above 3 reaches the last helper.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import resource.Resource;

import yads.am1;
import yads.po0;
import yads.tl2;

public final class DispatchSupplierI implements Function0 {
    public final int selector;
    public final Object target;

    public DispatchSupplierI(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                return am1.c((am1) target);
            case 1:
                return po0.Z((po0) target);
            case 2:
                return tl2.b((tl2) target);
            case 3:
                ((Resource) target).close();
                return Unit.INSTANCE;
            default:
                return com.inmobi.media.Ol.a((com.inmobi.media.Fa_2) target);
        }
    }
}
