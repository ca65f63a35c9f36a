/*
 * Kind 0 returns a layer's "radius" parameter or null. Every other kind throws
 * UnsupportedOperationException.
 */
package app.effects2;

import com.google.firebase.ai.type.Candidate;
import com.google.firebase.ai.type.Content;

import editor.models.EffectLayer;

import kotlin.jvm.functions.Function1;


public final class RadiusOrCandidateFn implements Function1 {
    public final int kind;

    public RadiusOrCandidateFn(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(final Object value) {
        // The kind is fixed at construction, so an instance built with a nonzero kind throws on
        // every invoke.
        switch (kind) {
            case 0:
                return (Float) ((EffectLayer) value).getParameters().get("radius");
            default:
                // return Candidate.Internal.b((Content.Builder) value);
                throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
        }
    }
}
