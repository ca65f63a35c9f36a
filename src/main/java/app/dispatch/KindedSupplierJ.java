package app.dispatch;

import editor.models.FilterLayer;

import kotlin.jvm.functions.Function0;

import yads.rd0;

public final class KindedSupplierJ implements Function0 {
    public final int kind;

    public KindedSupplierJ(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return rd0.h();
            case 1:
                // A new wrapper is built on every call.
                return new nf.f_2<>(FilterLayer.Serializer.INSTANCE);
            case 2:
                return app.ui2.T0_2.b;
            default:
                // Reading the static field makes sure its class is initialized.
                int ignored = cf.j_2.a;
                // A new instance with 100 is built on every call.
                return new cf.i_2(100);
        }
    }

    /**
     * The argument is ignored, and this form always uses kind 3.
     */
    public KindedSupplierJ(io.ktor.client.engine.cio.h_2 outer) {
        this.kind = 3;
    }
}
