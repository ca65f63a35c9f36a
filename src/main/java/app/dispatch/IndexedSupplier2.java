package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.models.StickerCategory;
import app.models2.MediaItem2;
import yads.rd0;

public final class IndexedSupplier2 implements Function0 {
    public final int kind;

    public IndexedSupplier2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 1 and 2 build a new nf.f_2 around a serializer singleton on each call. Kinds above
        // 2 return Unit.
        switch (kind) {
            case 0:
                return rd0.i();
            case 1:
                return new nf.f_2<>(StickerCategory.Serializer.INSTANCE);
            case 2:
                return new nf.f_2<>(MediaItem2.Serializer.INSTANCE);
            default:
                return Unit.INSTANCE;
        }
    }
}
