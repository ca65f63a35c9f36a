/*
 * Runs one of three actions chosen by kind: kind 0 always throws, kind 1 sets a generation builder
 * to answer with images only, and any other kind returns a layer's lightness parameter.
 */
package app.dispatch;

import com.google.firebase.ai.type.GenerationConfig;
import com.google.firebase.ai.type.ResponseModality;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import editor.models.EffectLayer;
// import yads.tf1; (SDK internal, not in the build)

public final class IndexedMapper3 implements Function1 {
    public final int kind;

    public IndexedMapper3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object owner) {
        switch (kind) {
            case 0:
                // return tf1.e(owner);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                ((GenerationConfig.Builder) owner).responseModalities = CollectionsKt.listOf(ResponseModality.IMAGE);
                // The builder is changed in place, so only Unit is returned.
                return Unit.INSTANCE;
            default:
                EffectLayer obj = (EffectLayer) owner;
                // No default is given, so a layer without lightness returns null.
                return obj.getParameters().get("lightness");
        }
    }
}
