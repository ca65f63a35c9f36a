package editor.models;

import com.google.firebase.ai.type.Schema;
import com.ironsource.environment.thread.IronSourceThreadManager;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 wraps the GifLayer serializer and kind 1 comes from Schema. Every other kind yields
 * IronSourceThreadManager.t().
 */
public final class ThreadManagerSupplier implements Function0 {
    public final int kind;

    public ThreadManagerSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new nf.f_2<>(GifLayer.GifLayerSerializer.INSTANCE);
            case 1:
                return Schema.InternalJsonNonNull.b();
            default:
                return IronSourceThreadManager.t();
        }
    }
}
