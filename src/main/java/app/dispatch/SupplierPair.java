/*
 * A Function0 that holds a gp2 and an un2 and, on each invoke, returns gp2.a applied to both.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.gp2;
import yads.un2;

public final class SupplierPair implements Function0 {

    public final gp2 provider;
    public final un2 request;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return gp2.a(this.provider, this.request);
    }

    public SupplierPair(gp2 provider, un2 request) {
        this.provider = provider;
        this.request = request;
    }
}
