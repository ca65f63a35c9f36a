/*
 * Kind 0 returns a layer's "zoom" parameter or null. Any other kind throws
 * UnsupportedOperationException, so only kind 0 yields a value.
 */
package app.effects2;

// import com.google.firebase.ai.type.GenerateObjectResponse; (SDK internal, not in the build)
import com.google.firebase.ai.type.TextPart;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;


public final class ZoomOrPartFn implements Function1 {

    public final int kind;

    public ZoomOrPartFn(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(final Object value) {
        switch (kind) {
            case 0:
                // No default is applied, so callers must handle null.
                return (Float) ((EffectLayer) value).getParameters().get("zoom");
            default:
                // return GenerateObjectResponse.a((TextPart) value);
                throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
        }
    }
}
