package app.effects2;

// import com.ironsource.U3_2; (SDK internal, not in the build)
// import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper; (SDK internal, not in the build)

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;


/**
 * Kind 0 reads direction without a fallback. Any other kind passes an AdapterBaseWrapper to
 * U3_2.c.
 */
public final class DirectionOrUnitFn implements Function1 {

    public final int kind;

    public DirectionOrUnitFn(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(final Object value) {
        switch (kind) {
            case 0:
                return (Float) ((EffectLayer) value).getParameters().get("direction");
            default:
                // return U3_2.c((AdapterBaseWrapper) value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
