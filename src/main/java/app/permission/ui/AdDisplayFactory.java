package app.permission.ui;

import app.models.AudioItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdDisplayFactory implements Function0 {
    public final int kind;

    public AdDisplayFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 yields Boolean FALSE and kind 1 an audio item list serializer. Any other kind
        // reads displayCount and yields Unit.
        switch (this.kind) {
            case 0:
                return Boolean.FALSE;
            case 1:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(AudioItem.Companion.serializer());
            default:
                return Unit.INSTANCE;
        }
    }
}
