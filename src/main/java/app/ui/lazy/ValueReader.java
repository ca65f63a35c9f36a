/*
 * Zero-argument reader: kind 0 returns o() of a d0_2 payload, and every other kind returns Ld_2.c
 * with the payload cast to Ld_2.
 */
package app.ui.lazy;

import N.d0_2;

import com.inmobi.media.Ld_2;

import kotlin.jvm.functions.Function0;

public final class ValueReader implements Function0 {
    public final int kind;
    public final Object payload;

    public ValueReader(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((d0_2) this.payload).o();
            default:
                return Ld_2.c((Ld_2) this.payload);
        }
    }
}
