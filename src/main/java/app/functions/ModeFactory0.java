package app.functions;

// import com.inmobi.media.y7_2; (SDK internal, not in the build)
import androidx.compose.foundation.ScrollState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModeFactory0 implements Function0 {
    public final int mode;

    public ModeFactory0(int mode) {
        this.mode = mode;
    }

    public final Object invoke() {
        // Mode 0 gives a fresh ScrollState starting at 0. Modes other than 0 and 1 produce nothing
        // but Unit.
        switch(this.mode) {
            case 0:
                return new ScrollState(0);
            case 1:
                // return y7_2.d();
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default:
                return Unit.INSTANCE;
        }
    }
}
