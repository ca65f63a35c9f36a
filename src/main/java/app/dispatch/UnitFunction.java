package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// import yads.h72; (SDK internal, not in the build)
// import yads.j72; (SDK internal, not in the build)

/**
 * Kind 0 maps a j72 via h72.a; other kinds unbox a Long, throwing on null, and return Unit.
 */
public final class UnitFunction implements Function1 {

    public final int kind;

    public UnitFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (this.kind) {
            case 0:
                // return h72.a((j72) obj);
                throw new UnsupportedOperationException("waits for the ad SDK: not in the build");
            default: {
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            }
        }
    }
}
