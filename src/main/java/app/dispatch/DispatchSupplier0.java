package app.dispatch;

import com.google.firebase.ai.type.MultiSpeakerVoiceConfig;

import kotlin.jvm.functions.Function0;

import editor.models.CutoutLayer;

import serializers.ListSerializer;

import yads.am2;

public final class DispatchSupplier0 implements Function0 {
    public final int kind;

    public DispatchSupplier0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return am2.i();
            case 1:
                // Builds a new serializer for a list of CutoutLayer on each call.
                return new ListSerializer<>(CutoutLayer.CutoutLayerSerializer.INSTANCE);
            case 2:
                return MultiSpeakerVoiceConfig.Internal.a();
            default:
                // Unknown kinds return Unit instead of throwing.
                return kotlin.Unit.INSTANCE;
        }
    }
}
