/*
 * A supplier chosen by kind: kind 0 throws UnsupportedOperationException, and other kinds return a
 * kotlinx.serialization serializer for lists of GifLayer.
 */
package app.dispatch;

import editor.models.GifLayer;

import kotlin.jvm.functions.Function0;

// import yads.rd0; (SDK internal, not in the build)

public final class KindedSupplierCj implements Function0 {
    public final int kind;

    public KindedSupplierCj(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // return rd0.j();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // The list serializer is built from GifLayer's companion serializer on every call
                // instead of being kept.
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(GifLayer.Companion.serializer());
        }
    }
}
