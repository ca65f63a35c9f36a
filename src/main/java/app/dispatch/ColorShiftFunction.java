/*
 * Function1 that, for any kind other than 0, reads the "colorShift" entry from an EffectLayer's
 * parameter map.
 */
package app.dispatch;

/** One-argument function; what it reads depends on kind. */
public final class ColorShiftFunction implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public ColorShiftFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // return yads.dl1.j(value);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                // No default is applied: a missing "colorShift" entry comes back as null, unlike
                // MapEntryFunction, which falls back to 1.0.
                return ((editor.models.EffectLayer) value).getParameters().get("colorShift");
        }
    }
}
