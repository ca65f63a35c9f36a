/*
 * Function1 whose default branch turns an effect layer's radius parameter into a two-element float
 * array.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

// import yads.u31; (SDK internal, not in the build)
import editor.models.EffectLayer;

public final class RadiusArrayMapper implements Function1 {
    public final int caseIndex;

    public RadiusArrayMapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object it) {
        switch (caseIndex) {
            case 0:
                // return u31.a((String) it);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default: {
                // The value is read as a Number, so any numeric type works, and floatValue
                // converts it to float.
                Number radius = ((EffectLayer) it).getParameters().get("radius");
                float[] radii;
                if (radius != null) {
                    float r = radius.floatValue();
                    // The same radius fills both slots; for example, a radius of 12 gives {12.0,
                    // 12.0}.
                    radii = new float[]{r, r};
                } else {
                    // A missing radius key yields null, not an empty array.
                    radii = null;
                }
                return radii;
            }
        }
    }
}
