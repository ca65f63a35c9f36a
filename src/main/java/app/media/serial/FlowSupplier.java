package app.media.serial;

import editor.models.FrameLayer;

import kotlin.jvm.functions.Function0;

import nf.f_2;

/**
 * Builds a new f_2 around the FrameLayer serializer on every invoke.
 */
public final class FlowSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new f_2<>(FrameLayer.$serializer.INSTANCE);
    }
}
