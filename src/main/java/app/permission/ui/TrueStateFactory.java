package app.permission.ui;

import androidx.compose.runtime.A1_2;

import app.models.FrameSize;

import kotlin.jvm.functions.Function0;

import serialization.ListSerializer;
import serializers.SerializerHelper;
import values.LongValue;

public final class TrueStateFactory implements Function0 {
    public final int kind;

    public TrueStateFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        // Kind 0 yields A1_2.h(TRUE), kind 1 a list serializer over the wrapped frame size
        // serializer, and any other kind a zero LongValue.
        return i != 0 ? i != 1 ? new LongValue(0L) : new ListSerializer(SerializerHelper.wrap(FrameSize.FrameSizeSerializer.INSTANCE)) : A1_2.h(Boolean.TRUE);
    }
}
