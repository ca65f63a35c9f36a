package app.tasks;

import editor.models.EffectLayer;

// import com.inmobi.media.Ej; (SDK internal, not in the build)
// import com.inmobi.media.U7_2; (SDK internal, not in the build)

import kotlin.jvm.functions.Function1;

/**
 * kind 0 maps an Ej through U7_2.a; any other kind reads a float from an EffectLayer.
 */
public final class ValueMapper implements Function1 {
    public final int kind;

    public ValueMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // return U7_2.a((Ej) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                Float readFloat = ((EffectLayer) obj).getParameters().get("shapes");
                // Falls back to 6.0f when no float is found under "it" and "shapes".
                return Float.valueOf(readFloat != null ? readFloat.floatValue() : 6.0f);
        }
    }
}
