/*
 * Supplies a value by kind: kind 0 always throws, kinds 1 and 2 build list serializers for sticker
 * categories and media items, and any other kind returns Unit.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.models.StickerCategory;
import app.models2.MediaItem2;
// import yads.rd0; (SDK internal, not in the build)

public final class IndexedSupplier2 implements Function0 {
    public final int kind;

    public IndexedSupplier2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // return rd0.i();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // Each call builds a fresh list serializer from the element type's companion
                // serializer.
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(StickerCategory.Companion.serializer());
            case 2:
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(MediaItem2.Companion.serializer());
            default:
                return Unit.INSTANCE;
        }
    }
}
