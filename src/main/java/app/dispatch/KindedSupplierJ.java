package app.dispatch;

import editor.models.FilterLayer;

import kotlin.jvm.functions.Function0;

// import yads.rd0; (SDK internal, not in the build)

public final class KindedSupplierJ implements Function0 {
    public final int kind;

    public KindedSupplierJ(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // return rd0.h();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // A new wrapper is built on every call.
                return new kotlinx.serialization.internal.ArrayListSerializer<>(FilterLayer.Companion.serializer());
            case 2:
                // return app.ui2.T0_2.b; (a shrunk class, in no version in the build)
                throw new UnsupportedOperationException("waits for app.ui2.T0_2: not in the build");
            default:
                // Reading the static field makes sure its class is initialized.
                // int ignored = cf.j_2.a;
                // A new instance with 100 is built on every call.
                // return new cf.i_2(100); (ktor CIO's own lambda, shrunk: not in the build)
                throw new UnsupportedOperationException("waits for ktor CIO internals: not in the build");
        }
    }

    /**
     * The argument is ignored, and this form always uses kind 3.
     */
    // public KindedSupplierJ(io.ktor.client.engine.cio.h_2 outer) { (ktor CIO internals, shrunk: not in the build)
    //     this.kind = 3;
    // }
}
