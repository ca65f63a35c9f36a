/*
 * Function1 whose kinds above 1 read an EffectLayer's "colorShift" parameter and substitute 1.0
 * when it is missing.
 */
package app.dispatch;

/** One-argument function; map-entry transform or color shift read (1.0 when unset), chosen by kind. */
public final class MapEntryFunction implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public MapEntryFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // return yads.bl1.a(value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // return com.inmobi.media.Tf_2.a((java.util.Map.Entry)value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
        {
            // The map value is typed Float here, so it is unboxed and reboxed on return rather
            // than handed back as stored.
            Float param = ((editor.models.EffectLayer) value).getParameters().get("colorShift");
            // A missing entry becomes 1.0f instead of null, so a stored 0.5 returns 0.5 and an
            // absent key returns 1.0.
            if (param != null) {
                return Float.valueOf(param.floatValue());
            }
            return Float.valueOf(1.0f);
        }
        }
    }
}
