/*
 * Zero-argument supplier that returns rd0.l() for kind 0 and the result of
 * com.inmobi.media.e_2.a() for any other kind.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.rd0;

public final class DefaultProvider implements Function0 {
    public final int kind;

    public DefaultProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> rd0.l();
            default -> com.inmobi.media.e_2.a();
        };
    }
}
