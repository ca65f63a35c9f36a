package editor.models;

import d0.y0_2;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 wraps the StickerLayer serializer. Every other kind yields a new y0_2.
 */
public final class DefaultSupplier implements Function0 {
    public final int kind;

    public DefaultSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new nf.f_2<>(StickerLayer.StickerLayerSerializer.INSTANCE);
            default:
                return new y0_2();
        }
    }
}
