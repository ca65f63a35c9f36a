package app.dispatch;

import com.google.firebase.ai.type.SafetySetting;
import com.inmobi.media.Qq;
import com.ironsource.environment.thread.IronSourceThreadManager;

import kotlin.jvm.functions.Function0;

import editor.models.FrameLayer;

import yads.am2;

/**
 * Stateless supplier. Kind picks the value, and every kind above 3 falls to the last branch.
 */
public final class KindedSupplier0 implements Function0 {
    public final int kind;

    public KindedSupplier0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return am2.j();
            case 1:
                // A new wrapper is built on every call, so no two calls share a result.
                return new nf.f_2<>(FrameLayer.FrameLayerSerializer.INSTANCE);
            case 2:
                return Qq.a();
            case 3:
                return SafetySetting.Internal.a();
            default:
                return IronSourceThreadManager.r();
        }
    }
}
