/*
 * Supplies a value on each invoke from one of two static sources chosen by type. Code 0 calls
 * rd0.e() and any other code calls hi.a(). Nothing is cached.
 */
package app.dispatch;

import com.inmobi.media.hi;

import kotlin.jvm.functions.Function0;

import yads.rd0;

public final class FallbackSupplier implements Function0 {
    public final int type;

    public FallbackSupplier(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return rd0.e();
            default:
                return hi.a();
        }
    }
}
