/*
 * One-argument callback whose kind picks the action: kind 0 always throws
 * UnsupportedOperationException, kind 1 reads the zoom parameter of an EffectLayer, and any other
 * kind sets a semantics role on the receiver and returns Unit.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import editor.models.EffectLayer;

// import yads.zy3; (SDK internal, not in the build)


public final /* synthetic */ class ConsumerFunction implements Function1 {
    public final /* synthetic */ int kind;

    public /* synthetic */ ConsumerFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                // return zy3.b(p0);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                // Returns whatever the parameter map holds under zoom; no default value is applied
                // here.
                return ((EffectLayer) p0).getParameters().get("zoom");
            default:
                app.compose.ComposeFromJava.setRole((androidx.compose.ui.semantics.SemanticsPropertyReceiver) p0, 0);
                return Unit.INSTANCE;
        }
    }
}
