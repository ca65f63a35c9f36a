/*
 * Kind 0 returns G0_2.b() and any other kind returns Mb_2.U0(), and the chosen method is called
 * each time invoke runs.
 */
package app.tasks;

import com.ironsource.Mb_2;

import kotlin.jvm.functions.Function0;

public final class ProviderFn implements Function0 {

    public final int kind;

    public ProviderFn(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return com.inmobi.media.G0_2.b();
            default:
                return Mb_2.U0();
        }
    }
}
