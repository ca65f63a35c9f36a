/*
 * A stateless supplier chosen by kind: kind 0 returns zd5.a(), and any other kind returns
 * Mb_2.G0().
 */
package app.dispatch;

import com.ironsource.Mb_2;

import kotlin.jvm.functions.Function0;

import yads.zd5;

public final class KindedSupplierQ implements Function0 {
    public final int kind;

    public KindedSupplierQ(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return zd5.a();
            default:
                return Mb_2.G0();
        }
    }
}
