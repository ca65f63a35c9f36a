/*
 * Supplies a value picked by kind from static factory calls. Kind 2 instead throws
 * IllegalStateException saying that no SearchFilterViewModel was provided.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

/** Picks by {@code kind} which factory call supplies the result. */
public final class SwitchProviderSupplier implements Function0 {
    public final int kind;

    public SwitchProviderSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return yads.be3.c();
            case 1: return yads.e65.b();
            // A missing provider fails with an exception as soon as the value is requested; no
            // default is returned.
            case 2: throw new java.lang.IllegalStateException("No SearchFilterViewModel provided");
            case 3: return com.inmobi.media.T9_2.a();
            default: {
                androidx.compose.runtime.T_2 localOwnersProvider = g.m_2.a;
                return null;
            }
        }
    }
}
