/*
 * Replays owner.a with the captured surface values, the given Composer and derived flags whenever
 * it is invoked.
 */
package app.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.R0_2;

import app.material.D2_2;
import app.material.a5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceLambdaA implements Function2 {
    public final I.m_2 modifier;
    public final float elevation;
    public final boolean enabled;
    public final a5_2 state;
    public final int changed;
    public final w0.l_2 content;
    public final D2_2 owner;
    public final float shadowElevation;
    public final D0.j0_2 shape;
    public final int defaults;

    /**
     * The constructor order after owner matches owner.a's argument order. elevation and
     * shadowElevation are adjacent floats, so swapping them here or in the call below would
     * compile without error.
     */
    public SurfaceLambdaA(D2_2 owner, boolean enabled, I.m_2 modifier, w0.l_2 content, a5_2 state, D0.j0_2 shape, float elevation, float shadowElevation, int changed, int defaults) {
        this.owner = owner;
        this.enabled = enabled;
        this.modifier = modifier;
        this.content = content;
        this.state = state;
        this.shape = shape;
        this.elevation = elevation;
        this.shadowElevation = shadowElevation;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming Integer is ignored, and the lowest bit of the captured changed is set, so 8
        // becomes 9.
        int changedInstance = R0_2.a(this.changed | 1);
        // defaults follows the composer and flags as the final argument.
        owner.a(enabled, modifier, content, state, shape, elevation, shadowElevation, composer, changedInstance, defaults);
        return Unit.INSTANCE;
    }
}
