/*
 * Replays H3_2.a with the captured scope when invoked with a Composer, using a fixed flags value.
 */
package app.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.R0_2;

import app.material.H3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopeLambda implements Function2 {
    public final r0.v_2 scope;

    public ScopeLambda(r0.v_2 scope, int flags) {
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Neither the constructor's flags nor the incoming Integer affect this value; R0_2.a
        // always gets 55.
        int changedInstance = R0_2.a(55);
        H3_2.a(scope, composer, changedInstance);
        return Unit.INSTANCE;
    }
}
