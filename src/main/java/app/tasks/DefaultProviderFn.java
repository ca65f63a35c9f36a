/*
 * Supplies a value on demand. Kind 0 returns G0_2.a() and any other kind returns Mb_2.L0(), and
 * the chosen method is called anew on each invoke.
 */
package app.tasks;

import com.ironsource.Mb_2;

import kotlin.jvm.functions.Function0;

public final class DefaultProviderFn implements Function0 {

    public final int kind;

    public DefaultProviderFn(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return com.inmobi.media.G0_2.a();
            default:
                return Mb_2.L0();
        }
    }
}
