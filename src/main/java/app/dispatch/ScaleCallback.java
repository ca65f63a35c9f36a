package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.talnedor.ProgressListener;

// import yads.ia5; (SDK internal, not in the build)
// import yads.pa5; (SDK internal, not in the build)

public final class ScaleCallback implements Function1 {

    public final int kind;
    public final Object value;

    public ScaleCallback(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (this.kind) {
            case 0:
                // return pa5.a((pa5) this.value, (ia5) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            // Any kind but 0 rescales progress from 0..1 into 0.1..0.8 before passing it on; for
            // example, 0.5 becomes 0.45.
            default: {

                ((ProgressListener) this.value).invoke((Float) obj * 0.7f + 0.1f);
                return Unit.INSTANCE;
            }
        }
    }
}
