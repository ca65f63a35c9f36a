/*
 * Adapts a stored evaluator and lifecycle value into a two-argument function whose invoke casts
 * its first argument to the composer, ignores the second, passes all of them with flags from
 * R0_2.a(1) to PaidEventHandler.content, and returns Unit.
 */
package app.compose.state;

import androidx.compose.runtime.R0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentFunction implements Function2 {
    public final FloatEvaluator evaluator;
    public final androidx.lifecycle.k_2.a_2 owner;

    public ComposeContentFunction(FloatEvaluator floatEvaluator, androidx.lifecycle.k_2.a_2 event, int i) {
        this.evaluator = floatEvaluator;
        this.owner = event;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        int flags = R0_2.a(1);
        PaidEventHandler.content(this.evaluator, this.owner, composer, flags);
        return Unit.INSTANCE;
    }
}
