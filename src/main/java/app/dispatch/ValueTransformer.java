/*
 * One-argument callback selected by kind: kind 0 throws UnsupportedOperationException, kind 1
 * configures a JSON builder, and any other kind reads an effect layer's zoom parameter.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import editor.models.EffectLayer;

// import yads.af1; (SDK internal, not in the build)


public final /* synthetic */ class ValueTransformer implements Function1 {
    public final /* synthetic */ int kind;

    public /* synthetic */ ValueTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                // return af1.a((String) p0);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            case 1:
                kotlinx.serialization.json.JsonBuilder jsonBuilder = (kotlinx.serialization.json.JsonBuilder) p0;
                // With unknown keys skipped and lenient mode allowing relaxed syntax such as
                // unquoted strings, decoding accepts input that does not exactly match the model.
                jsonBuilder.setIgnoreUnknownKeys(true);
                jsonBuilder.setLenient(true);
                return Unit.INSTANCE;
            default:
                return ((EffectLayer) p0).getParameters().get("zoom");
        }
    }
}
