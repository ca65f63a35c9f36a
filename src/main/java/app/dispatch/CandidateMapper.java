package app.dispatch;

// import com.google.firebase.ai.type.Candidate; (SDK internal, not in the build)
// import com.google.firebase.ai.type.Content; (SDK internal, not in the build)

import kotlin.jvm.functions.Function1;

// import config.ContentSpec; (SDK internal, not in the build)
import editor.models.EffectLayer;
// import yads.ip0; (SDK internal, not in the build)

public final class CandidateMapper implements Function1 {
    public final int kind;

    /**
     * The spec is ignored; this constructor always selects kind 2.
     */
    // public CandidateMapper(ContentSpec spec) { (SDK internal, not in the build)
    //     this.kind = 2;
    // }

    public CandidateMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object singleIn) {
        return switch (this.kind) {
            // case 0 -> ip0.a((String) singleIn);
            case 0 -> throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // Returns null when the layer has no softness parameter. No default is applied here.
            case 1 -> ((EffectLayer) singleIn).getParameters().get("softness");
            // default -> ((Candidate.Companion) null).a(null, (Content.Builder) singleIn);
            default -> throw new UnsupportedOperationException("waits for the firebase-ai SDK: not in the build");
        };
    }
}
