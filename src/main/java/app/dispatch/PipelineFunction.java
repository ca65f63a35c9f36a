/*
 * Function that binds four pipeline objects and a source at construction, then on each call passes
 * all five plus the call's argument to sk1.a.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import yads.dt;
import yads.nk1;
import yads.qy1;
import yads.sk1;
import yads.y91;

public final class PipelineFunction implements Function1 {
    public final nk1 presetToProfile;
    public final qy1 audioDecoderFunction;
    public final sk1 audioTrackCreationRequest;
    public final y91 audioDecoderOption;
    public final dt source;

    /**
     * The source comes first here but last in the sk1.a call, so keep the order aligned with sk1.a
     * when editing.
     */
    public PipelineFunction(dt source, nk1 presetToProfile, qy1 audioDecoderFunction, sk1 audioTrackCreationRequest, y91 audioDecoderOption) {
        this.presetToProfile = presetToProfile;
        this.audioDecoderFunction = audioDecoderFunction;
        this.audioTrackCreationRequest = audioTrackCreationRequest;
        this.audioDecoderOption = audioDecoderOption;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        // All fields are final, so one instance applies the same five collaborators to every
        // input.
        return sk1.a(this.presetToProfile, this.audioDecoderFunction, this.audioTrackCreationRequest, this.audioDecoderOption, this.source, obj);
    }
}
