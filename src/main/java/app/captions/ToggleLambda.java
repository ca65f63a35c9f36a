package app.captions;

// import com.inmobi.media.Fi; (SDK internal, not in the build)
// import com.inmobi.media.qi; (SDK internal, not in the build)

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleLambda implements Function1 {
    public final int kind;
    public final Object target;

    public ToggleLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Kind 0 needs a GroqCaptionsClient target and a Float value, or the casts throw; any
        // other kind goes to Fi.a.
        switch (this.kind) {
            case 0:
                GroqCaptionsClient groqCaptionsClient = (GroqCaptionsClient) this.target;
                float floatValue = ((Float) value).floatValue();
                // Scale the value and publish it to the client's state
                kotlinx.coroutines.flow.MutableStateFlow progress = groqCaptionsClient.getProgress();
                // Maps 0 to 0.5 and 1 to 0.7, a range 0.2 wide.
                Float scaled = floatValue * 0.2F + 0.5F;
                progress.setValue(scaled);
                return Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
        }
    }
}
