/*
 * Function0 with no stored state whose kind picks a static supplier. Kind 0 returns po0.e(), kind
 * 1 returns th2.a with a null CoroutineScope, and any other kind returns Ol.c().
 */
package app.dispatch;

import com.inmobi.media.Ol;

import coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

import yads.po0;
import yads.th2;

public final class DispatchSupplier1 implements Function0 {
    public final int kind;

    public DispatchSupplier1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return po0.e();
            case 1:
                return th2.a((CoroutineScope) null);
            default:
                return Ol.c();
        }
    }
}
