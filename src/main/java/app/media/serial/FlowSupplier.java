package app.media.serial;

import editor.models.FrameLayer;

import kotlin.jvm.functions.Function0;


/**
 * Builds a new ArrayListSerializer around the FrameLayer serializer on every invoke.
 */
public final class FlowSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new kotlinx.serialization.internal.ArrayListSerializer<>(FrameLayer.Companion.serializer());
    }
}
