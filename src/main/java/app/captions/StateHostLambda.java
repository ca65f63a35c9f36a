/*
 * Composes app.material.U_2.c, passing a StateActionLambda built over the captured state and
 * ComposableSingletons.lambda2 among its arguments.
 */
package app.captions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lambdas.StateActionLambda;

public final class StateHostLambda implements Function2 {
    public final MutableState $state;

    public StateHostLambda(MutableState state) {
        this.$state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        int intValue = (Integer) flagsObj;
        // The branch depends on composer.A given the lowest flag bit and whether the two lowest
        // bits differ from 2; for flags 2 that second argument is false.
        if (composer.A(intValue & 1, (intValue & 3) != 2)) {
            // Remember the click handler across recompositions
            Object rememberedValue = composer.G();
            // A new StateActionLambda of kind 1 is built and passed to composer.B only when
            // composer.G yields Composer.Companion.a; otherwise the earlier value is used.
            if (rememberedValue == Composer.Companion.a) {
                rememberedValue = new StateActionLambda(this.$state, 1);
                composer.B(rememberedValue);
            }
            app.material.U_2.c((Function0) rememberedValue, null, false, null, null, null, ComposableSingletons.lambda2, composer, 805306374, 510);
        } else {
            composer.k();
        }
        return Unit.INSTANCE;
    }
}
