package app.dispatch;

import com.google.firebase.ai.type.LiveClientSetupMessage;

import kotlin.jvm.functions.Function0;

import yads.am2;

import app.remote.templates.MiniTemplate;

/**
 * Stateless factory. Kind 1 wraps the MiniTemplate serializer, and any kind above 2 builds a
 * LiveClientSetup.
 */
public final class FactorySupplier2 implements Function0 {
    public final int kind;

    public FactorySupplier2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return am2.b();
            case 1:
                return new nf.f_2<>(MiniTemplate.Serializer.INSTANCE);
            case 2:
                return com.inmobi.media.P6_2.c();
            default:
                return LiveClientSetupMessage.Internal.LiveClientSetup.a();
        }
    }
}
