/*
 * Replays a call to F0_2.b with the captured content, elevation and color whenever it is invoked
 * with a Composer.
 */
package app.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.R0_2;

import app.material.F0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ElevationLambda implements Function2 {
    public final float elevation;
    public final w0.l_2 content;
    public final long color;
    public final int changed;
    public final int defaults;

    public ElevationLambda(w0.l_2 content, float elevation, long color, int changed, int defaults) {
        this.content = content;
        this.elevation = elevation;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The Integer argument is dropped. The captured changed gets its lowest bit set, so 4
        // becomes 5, and R0_2.a receives that value.
        int changedInstance = R0_2.a(changed | 1);
        // defaults is passed unchanged as the last argument, after the composer and flags.
        F0_2.b(content, elevation, color, composer, changedInstance, defaults);
        return Unit.INSTANCE;
    }
}
