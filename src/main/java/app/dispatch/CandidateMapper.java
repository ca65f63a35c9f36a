package app.dispatch;

import com.google.firebase.ai.type.Candidate;
import com.google.firebase.ai.type.Content;

import kotlin.jvm.functions.Function1;

import config.ContentSpec;
import effects.EffectParams;
import editor.models.EffectLayer;
import yads.ip0;

public final class CandidateMapper implements Function1 {
    public final int kind;

    /**
     * The spec is ignored; this constructor always selects kind 2.
     */
    public CandidateMapper(ContentSpec spec) {
        this.kind = 2;
    }

    public CandidateMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object singleIn) {
        return switch (this.kind) {
            case 0 -> ip0.a((String) singleIn);
            // Returns null when the layer has no softness parameter. No default is applied here.
            case 1 -> (Float) EffectParams.floatParam((EffectLayer) singleIn, "it", "softness");
            default -> ((Candidate.Companion) null).a(null, (Content.Builder) singleIn);
        };
    }
}
