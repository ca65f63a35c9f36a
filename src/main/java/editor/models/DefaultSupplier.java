/*
 * Kind 0 returns a newly built ListSerializer for StickerLayer on each call, with nothing cached.
 * Any other kind throws UnsupportedOperationException.
 */
package editor.models;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.functions.Function0;

public final class DefaultSupplier implements Function0 {
    public final int kind;

    public DefaultSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return BuiltinSerializersKt.ListSerializer(StickerLayer.Companion.serializer());
            default:
                // return new y0_2();
                throw new UnsupportedOperationException("waits for d0.y0_2: in no file of the build");
        }
    }
}
