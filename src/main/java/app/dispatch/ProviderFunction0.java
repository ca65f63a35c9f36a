package app.dispatch;

import com.google.firebase.ai.type.GroundingSupport;

import editor.models.WordSegment;

import kotlin.jvm.functions.Function0;

import serial.ElementListSerializer;

import yads.po0;

/**
 * Kind selects what the function produces. Any kind other than 0, 1 or 2 falls through to the last
 * branch.
 */
public final class ProviderFunction0 implements Function0 {
    public final int kind;

    public ProviderFunction0(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return po0.f();
            case 1:
                // A new WordSegment list serializer is built on each call.
                return new ElementListSerializer<>(WordSegment.WordSegmentSerializer.INSTANCE);
            case 2:
                return com.inmobi.media.Ol.k();
            default:
                return GroundingSupport.Internal.a();
        }
    }
}
